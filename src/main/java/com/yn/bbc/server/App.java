/*
 * Boots a non-web Spring Boot context from XML bean definitions plus the annotated App class, then
 * keeps the main thread alive. Arguments of the form --xmlpath=...xml choose the XML sources, and
 * every other argument is handed on to Spring.
 */
package com.yn.bbc.server;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

/**
 * ynBBC配置中心服务
 *
 */
@SpringBootApplication
public class App {

    private static final Logger logger = LoggerFactory.getLogger(App.class);
    public static void main(String[] args) {
        SpringApplicationBuilder springApplicationBuilder = new SpringApplicationBuilder();
        Boolean existXmlPath = false;
        List<String> argList = new ArrayList<>();
        if(null != args && args.length > 0){
            for (String arg : args) {
                // Both the prefix and the .xml suffix must match. So --xmlpath=conf/a.xml adds the
                // source conf/a.xml, while --xmlpath=conf/a.txt is passed to Spring unchanged.
                // Several matching arguments each add a source.
                if(arg.startsWith("--xmlpath=") && arg.endsWith(".xml")){
                    try {
                        springApplicationBuilder.sources(arg.replaceFirst("--xmlpath=",""));
                        existXmlPath =true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error("source import error:" ,e);
                    }
                }else{
                    argList.add(arg);
                }
            }
        }
        // The classpath XML default is used only when no --xmlpath argument was accepted.
        if(!existXmlPath)
            springApplicationBuilder.sources("classpath:*.xml");
        springApplicationBuilder.sources(App.class).web(false).run(argList.toArray(new String[0]));

        logger.info("ynBBC系统配置服务已启动完成");
        // Nothing notifies App.class, so main stays blocked here; an interrupt is logged and the
        // loop goes back to waiting.
        synchronized (App.class) {
            while(true){
                try {
                    App.class.wait();
                } catch (InterruptedException e) {
                    logger.error("app error:", e);
                }
            }
        }
    }

}
