// Stand-in for the Expo module package ApplicationPackage; Expo modules need JavaScript to run.
package expo.modules.application;

public class ApplicationPackage implements org.unimodules.core.interfaces.Package {
}
