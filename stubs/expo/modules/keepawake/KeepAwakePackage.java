// Stand-in for the Expo module package KeepAwakePackage; Expo modules need JavaScript to run.
package expo.modules.keepawake;

public class KeepAwakePackage implements org.unimodules.core.interfaces.Package {
}
