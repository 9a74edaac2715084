package com.bravitor.clerkpoints.widget;

import com.bravitor.clerkpoints.model.ModelNewContact;

import java.util.Comparator;

public class ContactLetterComparator implements Comparator {

    public int compareLetters(final ModelNewContact contact1, final ModelNewContact  contact2) {
        // Returns 0 when the letters are equal, else -1 when contact1 is "@" or contact2 is "#", 1 when contact1 is "#" or contact2
        // is "@", otherwise plain string order.
        return contact1.getLetter().equals(contact2.getLetter()) ? 0 : (!contact1.getLetter().equals("@") && !contact2.getLetter().equals("#") ? (!contact1.getLetter().equals("#") && !contact2.getLetter().equals("@") ? contact1.getLetter().compareTo(contact2.getLetter()) : 1): -1);

    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareLetters((ModelNewContact) obj1, (ModelNewContact) obj2);
    }
}
