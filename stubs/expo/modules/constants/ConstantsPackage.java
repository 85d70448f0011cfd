// Stand-in for the Expo module package ConstantsPackage; Expo modules need JavaScript to run.
package expo.modules.constants;

public class ConstantsPackage implements org.unimodules.core.interfaces.Package {
}
