// Stand-in for the Expo module package UpdatesPackage; Expo modules need JavaScript to run.
package expo.modules.updates;

public class UpdatesPackage implements org.unimodules.core.interfaces.Package {
}
