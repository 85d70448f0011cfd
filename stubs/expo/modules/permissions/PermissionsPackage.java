// Stand-in for the Expo module package PermissionsPackage; Expo modules need JavaScript to run.
package expo.modules.permissions;

public class PermissionsPackage implements org.unimodules.core.interfaces.Package {
}
