/*
 * Stand-in for the com.cydenex.div accounting service client (not served by any registry): sends
 * a DIVRequest as an XML document by HTTP POST to the service URL and reads the DIVResponse from
 * the XML answer. A transport failure or an answer other than 200 is a RemoteException.
 *
 * Request:  <DIVRequest><user login password/><message from type description company
 *           fecCont(yyyy-MM-dd) correction completesHecDiv usuario><component idRefOrigen
 *           idCompMensaje tipo sistema descHecho unidadDiv impTotalCont><linea .../>...
 * Answer:   <DIVResponse idHecDiv code state detail><component idRefOrigen idCompMensaje>
 *           <result message/>...</component>...</DIVResponse>
 */
package com.cydenex.div.wsclient;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.Linea;
import com.cydenex.div.wsclient.stub.request.DIVRequest;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.cydenex.div.wsclient.stub.response.ProcessedComponent;
import com.cydenex.div.wsclient.stub.response.Result;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.ServiceException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds the request as a DOM tree, posts it serialized by the default transformer, then copies
 * the answer's attributes into a new DIVResponse. All steps run in one try, so any exception that
 * is not already a RemoteException comes out wrapped in one carrying its message. Null request
 * values are left out as attributes, and absent answer attributes read as null.
 */
public class DIVClient {

    private final URL url;

    public DIVClient(String url) throws ServiceException, MalformedURLException {
        this.url = new URL(url);
    }

    public DIVResponse process(DIVRequest request) throws RemoteException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("DIVRequest");
            doc.appendChild(root);
            Element user = child(root, "user");
            attr(user, "login", request.getUser().getLogin());
            attr(user, "password", request.getUser().getPassword());
            Message m = request.getMessage();
            Element msg = child(root, "message");
            attr(msg, "from", m.getFrom());
            attr(msg, "type", m.getType());
            attr(msg, "description", m.getDescription());
            attr(msg, "company", m.getCompany());
            if (m.getFecCont() != null) {
                attr(msg, "fecCont", new SimpleDateFormat("yyyy-MM-dd").format(m.getFecCont().getTime()));
            }
            attr(msg, "correction", String.valueOf(m.isCorrection()));
            attr(msg, "completesHecDiv", String.valueOf(m.isCompletesHecDiv()));
            attr(msg, "usuario", m.getUsuario());
            // Component i is paired by position with the message's idRefOrigen(i) and
            // idCompMensaje(i), so those values must follow the order of getComponents.
            for (int i = 0; i < m.getComponents().length; i++) {
                ComponenteContable c = (ComponenteContable) m.getComponents()[i];
                Element comp = child(msg, "component");
                attr(comp, "idRefOrigen", m.getIdRefOrigen(i));
                attr(comp, "idCompMensaje", m.getIdCompMensaje(i));
                attr(comp, "tipo", c.getTipo());
                attr(comp, "sistema", c.getSistema());
                attr(comp, "descHecho", c.getDescHecho());
                attr(comp, "unidadDiv", c.getUnidadDiv());
                attr(comp, "impTotalCont", c.getImpTotalCont());
                for (Iterator it = c.getLinea().iterator(); it.hasNext();) {
                    Linea l = (Linea) it.next();
                    Element line = child(comp, "linea");
                    attr(line, "idPeriodo", l.getIdPeriodo());
                    attr(line, "idUP", l.getIdUP());
                    attr(line, "idEmpresa", l.getIdEmpresa());
                    attr(line, "idMoneda", l.getIdMoneda());
                    attr(line, "idConcepto", l.getIdConcepto());
                    attr(line, "idIndicador", l.getIdIndicador());
                    attr(line, "idInforme", l.getIdInforme());
                    attr(line, "idUnidad", l.getIdUnidad());
                    attr(line, "idMagnitud", l.getIdMagnitud());
                    attr(line, "valor", l.getValor());
                    attr(line, "agnoEstructura", l.getAgnoEstructura());
                    if (l.getFechaValor() != null) {
                        attr(line, "fechaValor", new SimpleDateFormat("yyyy-MM-dd").format(l.getFechaValor()));
                    }
                }
            }

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new RemoteException("DIV answered HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            Element ans = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            in.close();

            DIVResponse response = new DIVResponse();
            response.setIdHecDiv(value(ans, "idHecDiv"));
            response.setCode(value(ans, "code"));
            response.setState(value(ans, "state"));
            response.setDetail(value(ans, "detail"));
            // getElementsByTagName searches all descendants in document order, so each component's
            // results are taken from its own subtree.
            NodeList comps = ans.getElementsByTagName("component");
            ProcessedComponent[] processed = new ProcessedComponent[comps.getLength()];
            for (int i = 0; i < processed.length; i++) {
                Element comp = (Element) comps.item(i);
                processed[i] = new ProcessedComponent();
                processed[i].setIdRefOrigen(value(comp, "idRefOrigen"));
                processed[i].setIdCompMensaje(value(comp, "idCompMensaje"));
                NodeList res = comp.getElementsByTagName("result");
                Result[] results = new Result[res.getLength()];
                for (int j = 0; j < results.length; j++) {
                    results[j] = new Result();
                    results[j].setMessage(value((Element) res.item(j), "message"));
                }
                processed[i].setResults(results);
            }
            response.setComponents(processed);
            return response;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("DIV call failed: " + e.getMessage(), e);
        }
    }

    private static Element child(Element parent, String name) {
        Element e = parent.getOwnerDocument().createElement(name);
        parent.appendChild(e);
        return e;
    }

    private static void attr(Element e, String name, String value) {
        if (value != null) {
            e.setAttribute(name, value);
        }
    }

    /** An absent attribute reads as null. */
    private static String value(Element e, String name) {
        return e.hasAttribute(name) ? e.getAttribute(name) : null;
    }
}
