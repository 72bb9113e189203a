/*
 * Gson model for one entry of the sms_plans list, grouping its account, balance and product
 * objects.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsPlan {

@SerializedName("account")
@Expose
private Account__ account;
/**
 * Uses Balance__ and ProductVoiceSmS, so unlike data plans there is no usage, cost or start date
 * here.
 */
@SerializedName("balance")
@Expose
private Balance__ balance;
@SerializedName("product")
@Expose
private ProductVoiceSmS product;

public Account__ getAccount() {
return account;
}

public Balance__ getBalance() {
return balance;
}

public ProductVoiceSmS getProduct() {
return product;
}

public void setAccount(Account__ account) {
this.account = account;
}

public void setBalance(Balance__ balance) {
this.balance = balance;
}

public void setProduct(ProductVoiceSmS product) {
this.product = product;
}

}
