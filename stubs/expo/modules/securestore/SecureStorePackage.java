// Stand-in for the Expo module package SecureStorePackage; Expo modules need JavaScript to run.
package expo.modules.securestore;

public class SecureStorePackage implements org.unimodules.core.interfaces.Package {
}
