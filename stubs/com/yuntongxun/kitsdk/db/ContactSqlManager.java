// Stand-in for the Yuntongxun IM kit contact table (com.yuntongxun.kitsdk.db.ContactSqlManager).
package com.yuntongxun.kitsdk.db;

import com.yuntongxun.kitsdk.ui.group.model.ECContacts;

import java.util.HashMap;
import java.util.Map;

/**
 * Contacts kept in memory by contact id, each with its sex code.
 */
public class ContactSqlManager {

    private static final Map<String, ECContacts> contacts = new HashMap<String, ECContacts>();
    private static final Map<String, Integer> sexes = new HashMap<String, Integer>();

    public static synchronized long insertContact(ECContacts contact, int sex) {
        contacts.put(contact.getContactid(), contact);
        sexes.put(contact.getContactid(), sex);
        return contacts.size();
    }

    public static synchronized ECContacts getContact(String contactId) {
        return contacts.get(contactId);
    }
}
