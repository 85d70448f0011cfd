// Stand-in for the Expo module package SQLitePackage; Expo modules need JavaScript to run.
package expo.modules.sqlite;

public class SQLitePackage implements org.unimodules.core.interfaces.Package {
}
