/*
 * End-to-end tests that start the provider application in-process once. They call the four
 * services through direct Dubbo references to the local port, as a remote consumer would. Because
 * save returns nothing, helpers read each new row back to learn its generated id. Each test keys
 * its data on System.nanoTime, so reruns against the same database do not collide. grants queries
 * the join table directly with JdbcTemplate to check that removals delete grant rows.
 */
package com.yn.bbc.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yn.bbc.server.common.api.dto.request.QueryDTO;
import com.yn.bbc.server.common.api.dto.response.data.PageData;
import com.yn.bbc.server.system.api.api.entity.Interfaces;
import com.yn.bbc.server.system.api.api.entity.User;
import com.yn.bbc.server.system.api.api.service.InterfaceService;
import com.yn.bbc.server.system.api.api.service.UserService;
import com.yn.bbc.server.system.api.oauth.entity.Domain;
import com.yn.bbc.server.system.api.oauth.service.DomainService;

import java.util.Collections;

import org.apache.dubbo.config.ReferenceConfig;
import org.junit.Test;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 经Dubbo调用四个服务
 *
 */
public class AppTest {

    /**
     * Expected stored secret after a save or update given the plain secret "abc".
     */
    private static final String MD5_OF_ABC = "900150983cd24fb0d6963f7d28e17f72";

    /**
     * Static fields initialize in textual order, so the provider is running before the references
     * below connect to it; web(false) starts it without a web server.
     */
    private static final ConfigurableApplicationContext context =
            new SpringApplicationBuilder().sources("classpath:provider.xml").sources(App.class).web(false).run();
    private static final InterfaceService interfaceService = refer(InterfaceService.class);
    private static final UserService apiUserService = refer(UserService.class);
    private static final com.yn.bbc.server.system.api.oauth.service.UserService oauthUserService =
            refer(com.yn.bbc.server.system.api.oauth.service.UserService.class);
    private static final DomainService domainService = refer(DomainService.class);

    /**
     * Builds a Dubbo reference that connects straight to the given URL instead of looking the
     * service up; get() creates the proxy.
     */
    private static <T> T refer(Class<T> type) {
        ReferenceConfig<T> reference = new ReferenceConfig<>();
        reference.setInterface(type);
        reference.setUrl("dubbo://127.0.0.1:20880");
        return reference.get();
    }

    /**
     * Builds a query for the default first page of 10 rows with one equality filter on an entity
     * property.
     */
    private static QueryDTO query(String property, Object value) {
        QueryDTO queryDTO = new QueryDTO();
        queryDTO.getParams().put(property, value);
        return queryDTO;
    }

    private static Interfaces saveInterface(String name, String url) {
        Interfaces interfaces = new Interfaces();
        interfaces.setName(name);
        interfaces.setUrl(url);
        interfaceService.save(interfaces);
        // Reads the row back by name to learn its generated id; get(0) relies on the name being
        // unique, which callers ensure with a nanoTime prefix.
        return interfaceService.list(query("name", name)).getData().getValues().get(0);
    }

    /**
     * With no interfaces passed, the user is saved with no grants.
     */
    private static User saveApiUser(String appid, Interfaces... interfaces) {
        User user = new User();
        user.setAppid(appid);
        user.setSecret("abc");
        Collections.addAll(user.getInterfaces(), interfaces);
        apiUserService.save(user);
        // The re-read user carries the stored secret and the granted interfaces.
        return apiUserService.getByAppid(appid).getData();
    }

    private static long grants(String column, Long id) {
        // Counts join-table rows for one user or interface id; column is one of two fixed names
        // from the calling tests, and only the id is bound.
        return context.getBean(JdbcTemplate.class).queryForObject("SELECT COUNT(*) FROM api_user_interface WHERE " + column + " = ?", Long.class, id);
    }

    private static void saveDomain(Long userId, String name) {
        Domain domain = new Domain();
        domain.setUserId(userId);
        domain.setDomain(name);
        domainService.save(domain);
    }

    @Test
    public void interfaces() {
        // Both interfaces share this URL, so filtering by url matches exactly these two.
        String url = "/i" + System.nanoTime();
        Interfaces a = saveInterface(url + "a", url);
        saveInterface(url + "b", url);
        QueryDTO byUrl = query("url", url);
        byUrl.getParams().put("nosuch", 1); // resultMap中没有的属性被略过
        // With a page size of 1, total still counts both matches while only one row comes back.
        byUrl.setPageSize(1);
        PageData<?> page = interfaceService.list(byUrl).getData();
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getValues().size());
        a.setUrl("/new");
        interfaceService.update(a);
        assertEquals("/new", interfaceService.get(a.getId()).getData().getUrl());
        // Granting a to a user first lets the last assertion show that removing the interface
        // deletes its grant rows.
        saveApiUser(url, a);
        interfaceService.remove(a.getId());
        assertNull(interfaceService.get(a.getId()).getData());
        assertEquals(0, grants("interface_id", a.getId()));
    }

    @Test
    public void apiUsers() {
        String appid = "u" + System.nanoTime();
        Interfaces a = saveInterface(appid + "a", "/a");
        Interfaces b = saveInterface(appid + "b", "/b");
        User user = saveApiUser(appid, a, b);
        // Save stored the secret in hashed form and both grants.
        assertEquals(MD5_OF_ABC, user.getSecret());
        assertEquals(2, user.getInterfaces().size());
        // Setting the plain secret again checks that update also stores it hashed.
        user.setSecret("abc");
        user.setInterfaces(Collections.singletonList(b));
        apiUserService.update(user);
        User updated = apiUserService.get(user.getId()).getData();
        assertEquals(MD5_OF_ABC, updated.getSecret());
        // The grants were replaced, not merged, so only b remains.
        assertEquals(Collections.singletonList(b), updated.getInterfaces());
        PageData<?> page = apiUserService.list(query("appid", appid)).getData();
        assertEquals(1, page.getTotal());
        // Lombok's equals compares every field, so the listed user must match the fetched one,
        // interfaces included.
        assertEquals(updated, page.getValues().get(0));
        apiUserService.remove(user.getId());
        assertNull(apiUserService.get(user.getId()).getData());
        assertEquals(0, grants("user_id", user.getId()));
        // A user saved without interfaces comes back with an empty list, not null.
        assertTrue(saveApiUser(appid + "n").getInterfaces().isEmpty());
    }

    @Test
    public void oauthUsers() {
        String appid = "o" + System.nanoTime();
        com.yn.bbc.server.system.api.oauth.entity.User user = new com.yn.bbc.server.system.api.oauth.entity.User();
        user.setAppid(appid);
        user.setSecret("abc");
        oauthUserService.save(user);
        user = oauthUserService.getByAppid(appid).getData();
        assertEquals(MD5_OF_ABC, user.getSecret());
        // The domain is added through DomainService, and re-fetching the user must show it among
        // the user's domains.
        saveDomain(user.getId(), "a.test");
        user = oauthUserService.get(user.getId()).getData();
        assertEquals(1, user.getDomains().size());
        PageData<?> page = oauthUserService.list(query("appid", appid)).getData();
        assertEquals(1, page.getTotal());
        // The listed user must equal the fetched one, domains included.
        assertEquals(user, page.getValues().get(0));
        user.setAppid(appid + "x");
        oauthUserService.update(user);
        assertEquals(appid + "x", oauthUserService.get(user.getId()).getData().getAppid());
        oauthUserService.remove(user.getId());
        assertNull(oauthUserService.get(user.getId()).getData());
        // Removing the user also removed its domains.
        assertTrue(domainService.getByUserId(user.getId()).getData().isEmpty());
    }

    @Test
    public void domains() {
        // The nanoTime value is used directly as a userId; no OAuth user is created for it.
        Long userId = System.nanoTime();
        saveDomain(userId, "a.test");
        saveDomain(userId, "b.test");
        PageData<Domain> page = domainService.list(query("userId", userId)).getData();
        assertEquals(2, page.getTotal());
        // Either row may come first; the later assertions hold whichever one is edited.
        Domain domain = page.getValues().get(0);
        domain.setDomain("c.test");
        domainService.update(domain);
        assertEquals("c.test", domainService.get(domain.getId()).getData().getDomain());
        domainService.remove(domain.getId());
        // Only the other domain is left after the edited one is removed.
        assertEquals(1, domainService.getByUserId(userId).getData().size());
        domainService.removeByUserId(userId);
        assertTrue(domainService.getByUserId(userId).getData().isEmpty());
    }
}
