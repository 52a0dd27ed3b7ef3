package com.nordanex.lotteryunitedstates;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Utils {

    /**
     * The text of the first element of that name under item, or "" when there is none.
     */
    public static String getValue(Element item, String name) {
        NodeList nodes = item.getElementsByTagName(name);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }
}
