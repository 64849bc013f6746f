/*
 * Declares an empty holder class with no fields or methods.
 */
package com.evtetro.dygq.bean.gson.master;

public class MasterToCompleteBean {
}
