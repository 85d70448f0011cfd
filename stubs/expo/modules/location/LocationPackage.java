// Stand-in for the Expo module package LocationPackage; Expo modules need JavaScript to run.
package expo.modules.location;

public class LocationPackage implements org.unimodules.core.interfaces.Package {
}
