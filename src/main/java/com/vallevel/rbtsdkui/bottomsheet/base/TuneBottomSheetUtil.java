/*
 * Answers the tune sheets' questions about a tone's play rules and about the maps of chosen
 * contacts, all as static methods that accept null. A rule's caller id comes from its calling
 * party: a null, empty or "0" id means the rule plays for all callers, and any other id is taken
 * as one contact's number. Most public methods are aliases over a few base checks
 * (isPlayListEmpty, containsContact, toContactsMap), and getContactCount combines the contact map
 * with the rules to count who the tune will play for.
 */
package com.vallevel.rbtsdkui.bottomsheet.base;

import android.text.TextUtils;

import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.CallingParty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Questions the tune sheets ask about a tone's play rules (a rule for calling party "0" or none
 * plays for all callers, any other id is one contact's number) and about the contact maps
 * (number to true while the tune is, or is to be, set for it; false once it was removed).
 */
public class TuneBottomSheetUtil {

    /**
     * Null for anything that is not a PlayRuleDTO or that has no calling party.
     */
    private static String callerId(Object rule) {
        if (!(rule instanceof PlayRuleDTO)) return null;
        CallingParty party = ((PlayRuleDTO) rule).getCallingparty();
        return party != null ? party.getId() : null;
    }

    /**
     * E.g. ids "0", "" and null mark all-callers rules, while "9876543210" marks a contact rule.
     */
    private static boolean isContactRule(Object rule) {
        String id = callerId(rule);
        return !TextUtils.isEmpty(id) && !id.equals("0");
    }

    public static boolean isPlayListEmpty(ArrayList playRules) {
        return playRules == null || playRules.isEmpty();
    }

    public static boolean hasPlayRules(ArrayList playRules) {
        return !isPlayListEmpty(playRules);
    }

    public static int getPlayRuleCount(ArrayList playRules) {
        return playRules != null ? playRules.size() : 0;
    }

    public static int countPlayRules(ArrayList playRules) {
        return getPlayRuleCount(playRules);
    }

    public static ArrayList<PlayRuleDTO> getContactPlayRules(ArrayList playRules) {
        ArrayList<PlayRuleDTO> rules = new ArrayList<>();
        if (playRules != null) {
            for (Object rule : playRules) {
                // Elements that are not PlayRuleDTO are dropped, because isContactRule is false
                // for them.
                if (isContactRule(rule)) rules.add((PlayRuleDTO) rule);
            }
        }
        return rules;
    }

    public static int getContactRuleCount(ArrayList playRules) {
        return getContactPlayRules(playRules).size();
    }

    /** Whether one of the rules plays for all callers. */
    public static boolean hasAllCallersRule(ArrayList playRules) {
        if (playRules != null) {
            for (Object rule : playRules) {
                // The instanceof check keeps foreign elements out, and a PlayRuleDTO without a
                // calling party counts as an all-callers rule. E.g. ids ["0", "98"] give true;
                // ["98"] gives false.
                if (rule instanceof PlayRuleDTO && !isContactRule(rule)) return true;
            }
        }
        return false;
    }

    public static boolean isAlreadySetPlayRule(ArrayList<PlayRuleDTO> playRules) {
        return hasAllCallersRule(playRules);
    }

    public static List<CallingParty> getCallingPartyList(ArrayList<PlayRuleDTO> playRules) {
        List<CallingParty> parties = new ArrayList<>();
        if (playRules != null) {
            for (PlayRuleDTO rule : playRules) {
                // All-callers parties are included too; null rules and rules without a party are
                // skipped.
                if (rule != null && rule.getCallingparty() != null) parties.add(rule.getCallingparty());
            }
        }
        return parties;
    }

    /** Numbers of the contacts the tone is set for. */
    public static List<String> getPlayRuleContacts(ArrayList playRules) {
        List<String> numbers = new ArrayList<>();
        for (PlayRuleDTO rule : getContactPlayRules(playRules)) numbers.add(callerId(rule));
        return numbers;
    }

    public static boolean containsContact(ArrayList playRules, String number) {
        // Matching is exact string equality on the rule's id, so a number written differently, for
        // example with a country prefix, does not match.
        return number != null && getPlayRuleContacts(playRules).contains(number);
    }

    public static boolean isAlreadySetForNumber(ArrayList playRules, String number) {
        return containsContact(playRules, number);
    }

    public static boolean isContactAlreadySet(ArrayList<PlayRuleDTO> playRules, String number) {
        return containsContact(playRules, number);
    }

    public static boolean isContactInPlayRules(ArrayList playRules, String number) {
        return containsContact(playRules, number);
    }

    public static boolean isContactListEmpty(Map contacts) {
        return contacts == null || contacts.isEmpty();
    }

    public static boolean hasAlreadySetContacts(Map contacts) {
        return !isContactListEmpty(contacts);
    }

    /** The numbers marked true. */
    public static HashMap<String, Boolean> toContactsMap(Map contacts) {
        HashMap<String, Boolean> map = new HashMap<>();
        if (contacts != null) {
            for (Object o : contacts.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Only a Boolean true counts, so a string "true" or a null value is skipped; keys
                // become text through String.valueOf, which turns a null key into "null".
                if (Boolean.TRUE.equals(entry.getValue())) map.put(String.valueOf(entry.getKey()), true);
            }
        }
        return map;
    }

    public static HashMap getAlreadySetContacts(Map contacts) {
        return toContactsMap(contacts);
    }

    public static Map getNewContacts(Map contacts) {
        return toContactsMap(contacts);
    }

    /** The numbers marked false (the tune is to be removed for them). */
    public static Map getRemovedContacts(Map contacts) {
        HashMap<String, Boolean> map = new HashMap<>();
        if (contacts != null) {
            for (Object o : contacts.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Mirror of toContactsMap for Boolean false; numbers whose value is neither
                // Boolean fall into neither map.
                if (Boolean.FALSE.equals(entry.getValue())) map.put(String.valueOf(entry.getKey()), false);
            }
        }
        return map;
    }

    public static boolean hasRemovedContacts(Map contacts) {
        return !getRemovedContacts(contacts).isEmpty();
    }

    public static int getSelectedCount(ArrayList playRules, HashMap selected, Map alreadySet) {
        // The size of selected, or 0 when it is null, whether or not a number already has a rule.
        return selected != null ? selected.size() : 0;
    }

    /** Selected numbers that have no rule yet. */
    public static int countPendingSelections(ArrayList playRules, HashMap selected, Map alreadySet) {
        int count = 0;
        if (selected != null) {
            for (Object number : selected.keySet()) {
                // Each key rebuilds the contact list from the rules, and a number that already has
                // a rule is not counted again.
                if (!containsContact(playRules, String.valueOf(number))) count++;
            }
        }
        return count;
    }

    /** Contacts the tune will play for: those still set plus the newly selected ones. */
    public static int getContactCount(ArrayList playRules, HashMap selected, Map alreadySet) {
        // When alreadySet is given, its true entries are the kept contacts; otherwise the contact
        // rules are. E.g. rules for 111 and 222, alreadySet {111: true, 222: false}, selected
        // {222, 333}: kept is 1, 222 already has a rule so only 333 is pending, giving 2.
        int kept = alreadySet != null ? toContactsMap(alreadySet).size() : getContactRuleCount(playRules);
        return kept + countPendingSelections(playRules, selected, alreadySet);
    }
}
