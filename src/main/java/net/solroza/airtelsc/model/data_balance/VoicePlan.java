/*
 * Gson model for one entry of the voice_plans list, grouping its account, balance and product
 * objects.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoicePlan {

@SerializedName("account")
@Expose
private Account_ account;
/**
 * Balance_ carries only amount, unit and validity, and the product type is ProductVoiceSmS, shared
 * with SmsPlan.
 */
@SerializedName("balance")
@Expose
private Balance_ balance;
@SerializedName("product")
@Expose
private ProductVoiceSmS product;

public Account_ getAccount() {
return account;
}

public Balance_ getBalance() {
return balance;
}

public ProductVoiceSmS getProduct() {
return product;
}

public void setAccount(Account_ account) {
this.account = account;
}

public void setBalance(Balance_ balance) {
this.balance = balance;
}

public void setProduct(ProductVoiceSmS product) {
this.product = product;
}

}
