/*
 * Gson model for one entry of the data_plans list, grouping its account, balance and product
 * objects.
 */
package net.solroza.airtelsc.model.data_balance;

import net.solroza.airtelsc.model.SubscribedPlanResponseModel.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPlan_ {

@SerializedName("account")
@Expose
private Account account;
@SerializedName("balance")
@Expose
private Balance balance;
@SerializedName("product")
@Expose
private Product product;

public Account getAccount() {
return account;
}

public Balance getBalance() {
return balance;
}

public Product getProduct() {
return product;
}

public void setAccount(Account account) {
this.account = account;
}

public void setBalance(Balance balance) {
this.balance = balance;
}

public void setProduct(Product product) {
this.product = product;
}

}
