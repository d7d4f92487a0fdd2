/*
 * Checks two things a page relies on, using reflection and XML parsing. First, each of the three
 * component tags names a view that is on the classpath, parses as XML, and refers in
 * "#{component.…}" expressions only to bean properties or public methods of the component that the
 * tag creates. Second, the tag library declares exactly three tags, and each attribute has a
 * public setter whose parameter type matches the attribute's declared kind. Both tests run inside
 * the request that InRequest opens, so FacesContext.getCurrentInstance() is available when a
 * component is created.
 */
package com.pelsavan.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelsavan.util.view.components.V7InputNumberSpinboxTag;
import com.pelsavan.util.view.components.V7ShuttleBoxTag;
import com.pelsavan.util.view.components.v7InputDateTime.V7InputDateTimeTag;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** What a page needs of the library beside the components' jobs: the views that the tags name, and the tag library. */
public class LibraryTest extends InRequest {
    /**
     * Captures the first member name after "component.", with or without a leading "!". For
     * example, "#{!component.disabled}" yields "disabled", and "#{component.a.b}" checks only "a",
     * because \w stops at the dot.
     */
    private static final Pattern COMPONENT_MEMBER = Pattern.compile("#\\{!?component\\.(\\w+)");

    @Test
    public void eachViewNamesOnlyMembersOfItsComponent() throws Exception {
        RichDeclarativeComponentTag[] tags = { new V7InputNumberSpinboxTag(), new V7InputDateTimeTag(),
                                               new V7ShuttleBoxTag() };
        // getViewId is protected, so it is looked up on the declaring class and made accessible.
        // Invoking it still runs each tag's own override.
        Method getViewId = RichDeclarativeComponentTag.class.getDeclaredMethod("getViewId");
        getViewId.setAccessible(true);
        for (RichDeclarativeComponentTag tag : tags) {
            String viewId = (String) getViewId.invoke(tag);
            // The view id is used as a classpath resource path. A missing view fails with that id
            // as the message.
            InputStream view = getClass().getResourceAsStream(viewId);
            assertNotNull(viewId, view);
            // The "\A" delimiter makes the whole stream a single token.
            String text = new Scanner(view, "UTF-8").useDelimiter("\\A").next();
            // The parsed document is thrown away. This step only fails the test when the view is
            // not well-formed XML.
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
            Class<?> componentClass = tag.createComponent(FacesContext.getCurrentInstance(), "c").getClass();
            Set<String> members = new HashSet<String>();
            // Collects bean property names (such as "value" from getValue) together with every
            // public method name, so an expression that names either kind passes.
            for (PropertyDescriptor property : Introspector.getBeanInfo(componentClass).getPropertyDescriptors()) {
                members.add(property.getName());
            }
            for (Method method : componentClass.getMethods()) {
                members.add(method.getName());
            }
            Matcher names = COMPONENT_MEMBER.matcher(text);
            while (names.find()) {
                assertTrue(viewId + " names " + names.group(1), members.contains(names.group(1)));
            }
        }
    }

    @Test
    public void theTagLibraryRegistersEachTagWithTheAttributesItsClassTakes() throws Exception {
        NodeList tags = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(getClass().getResourceAsStream("/META-INF/v7components.tld")).getElementsByTagName("tag");
        // Adding a tag to the library means changing this count.
        assertEquals(3, tags.getLength());
        for (int i = 0; i < tags.getLength(); i++) {
            Element tag = (Element) tags.item(i);
            Class<?> tagClass = Class.forName(tag.getElementsByTagName("tag-class").item(0).getTextContent());
            NodeList attributes = tag.getElementsByTagName("attribute");
            for (int j = 0; j < attributes.getLength(); j++) {
                Element attribute = (Element) attributes.item(j);
                String name = attribute.getElementsByTagName("name").item(0).getTextContent();
                // A deferred-method attribute needs setX(MethodExpression), and a deferred-value
                // attribute needs setX(ValueExpression). Any other attribute needs setX(String).
                Class<?> type = attribute.getElementsByTagName("deferred-method").getLength() > 0 ?
                    MethodExpression.class :
                    attribute.getElementsByTagName("deferred-value").getLength() > 0 ? ValueExpression.class :
                    String.class;
                // Only the first letter is upper-cased, so "stepSize" requires setStepSize. A
                // missing setter throws NoSuchMethodException and fails the test.
                tagClass.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), type);
            }
        }
    }
}
