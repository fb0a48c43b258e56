/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.ixvitia.conductor;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
