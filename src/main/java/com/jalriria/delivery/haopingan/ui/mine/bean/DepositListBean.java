/*
 * Declares no fields or methods, so it carries no data.
 */
package com.jalriria.delivery.haopingan.ui.mine.bean;

public class DepositListBean {

}
