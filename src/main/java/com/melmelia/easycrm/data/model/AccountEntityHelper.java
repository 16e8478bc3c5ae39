/*
 * Declares an empty public class in the model package, with no members.
 */
package com.melmelia.easycrm.data.model;

public class AccountEntityHelper {
}
