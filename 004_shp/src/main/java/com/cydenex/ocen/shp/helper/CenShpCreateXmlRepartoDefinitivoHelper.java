/*
 * Builds the final distribution ("reparto definitivo") XML for two record kinds, PCCC and PCDB,
 * over a date range, and delivers it either as a file (manual mode) or through a SOAP web-service
 * call. The two envio methods are the entry points: each gets a file name or a web-service log id,
 * asks a create method for the XML string, then hands it to CenShpGcFicherosHelper.envioFichero or
 * to CenShpWsHelper.callWs followed by a notification mail for that log id. The create methods
 * read rows from other helpers, build a DOM with a cabeceraEnvio header followed by one element
 * per record, and serialize it. In manual mode the root element declares its own namespaces;
 * otherwise the serialized body is wrapped in a SOAP envelope string that declares the ser prefix
 * the root uses. For that reason the same booManual value must flow from an envio method into the
 * create method it calls. All methods are static and share only constant keys and patterns.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroRepartoDiarioPCDB;
import com.cydenex.ocen.shp.persistence.CenshpLogWebserviceFich;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * All members are static, and each call creates its own formatters and DOM, so concurrent calls
 * share no mutable state through this class.
 */
public class CenShpCreateXmlRepartoDefinitivoHelper
{
    
    /**
     * Used twice in every PCCC document, as the text of cabeceraEnvio/tipoEnvio and as the element
     * name of each record, so changing it changes both places at once.
     */
    private static final String  _CAB_PCCC             = "PCCC";
    
    /**
     * Plays the same double role for PCDB documents: tipoEnvio text and element name of each
     * sequence record.
     */
    private static final String  _CAB_PCDB             = "PCDB";
    
    /**
     * Fixed load-plant code written into codigoPlantaCarga of every PCCC record, whatever the row
     * data holds.
     */
    private static final String  _COD_PLANTA_CARGA     = "PR.SAG";
    
    /**
     * The quoted T and Z are literal characters, so a time is printed in the JVM default time zone
     * followed by a literal Z; for example 14:05:09 local time ends in "T14:05:09Z".
     */
    private static final String  _DATE_FORMAT_DATE     = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    
    /**
     * Integer pattern for peso: no fraction digits and no grouping separator, and DecimalFormat
     * rounds half-even by default, so 2500.7 becomes "2501" and 1234.5 becomes "1234".
     */
    private static final String  _PATTERN_ENT          = "###";
    
    /**
     * Property key read from the SZFILEPROPERTIES node; its value is passed to obtainDatas as the
     * language argument.
     */
    private static final String  _LANGUAGE_CODE        = "languageCode";
    
    /**
     * Property key read from the same node; its value is passed to obtainDatas as the country
     * argument.
     */
    private static final String  _COUNTRY_CODE         = "countryCode";

    /**
     * Name of the properties node from which createXmlPcdbRepartoDefinitivo reads the language and
     * country codes on every call.
     */
    private static final String SZFILEPROPERTIES = "ocen.shp.CenShpWsFicherosSLATR";
    
    // Para la recuperacion de datos de cargas desde los ficheros de cis
    private static final String _PEDIDO                = "PEDIDO";
    
    /**
     * Row key for the holder; when present its element gets the value as text, when absent titular
     * is still written but empty.
     */
    private static final String _TITULAR               = "TITULAR";
    
    /**
     * Row key read twice per record: for albaran text and, without a presence check, for
     * indicadorRegularizacion, so every row must carry a String under it.
     */
    private static final String _ALBARAN               = "ALBARAN";
    
    private static final String _HORA                  = "HORA";
    
    private static final String _PESO                  = "PESO";
    
    /**
     * SUJETO, DESTINO and CANTIDAD are looked up in the Hashtables of a row's REPARTO list, not in
     * the row itself.
     */
    private static final String _SUJETO                = "SUJETO";
    
    private static final String _DESTINO               = "DESTINO";
    
    private static final String _CANTIDAD              = "CANTIDAD";
    
    /**
     * Written through String.valueOf, so the stored value may be of any type, unlike the other
     * keys which are cast to String.
     */
    private static final String _PCS_MED               = "PCS_MED";
    
    /**
     * Optional row key; when it is missing the record's fecha falls back to the current time
     * formatted with the date pattern.
     */
    private static final String _FECHA_SALIDA          = "FECHA_SALIDA";

    /**
     * Metodo principal de creacion y envio del fichero o XML segun sea manual para fichero o
     * mediante WebService Envía el fichero con los datos recogidos de un rango de fechas
     *
     * @param booManual :Indicar si se envia mediante fichero o WebService.
     * @param dFechaIni : Fecha Inicial.
     * @param dFecFin : Fecha Final.
     * @throws BusinessRuleException : Excepcion.
     */
    @SuppressWarnings("unused")
    public static void envioFicheroPcccRepartoDefinitivo(boolean booManual, Date dFechaIni,
        Date dFecFin, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException
    {
        // Both buffers are created here and filled by createXmlPcccRepartoDefinitivoTipos; this
        // method only reads them afterwards, so they must be passed in this order: non-exceptional
        // first, exceptional second.
        StringBuilder strXml = new StringBuilder("");
        String strNomFich = null;
        long lIdLogWsFich;
        
        StringBuilder strXmlExcepcional = new StringBuilder("");
        // Manual delivery writes files through CenShpGcFicherosHelper; otherwise the XML goes to
        // CenShpWsHelper.callWs tagged with a log id, and a mail is sent per call.
        if (booManual)
        {
            try
            {
                // The name of the non-exceptional file comes from the code returned by
                // getCodFichRepPcccDef and is obtained before any data is read.
                strNomFich = CenShpGcFicherosHelper.obtenerNombreFichero(conn, CenShpShared
                    .getCodFichRepPcccDef(conn, errorBundle), true);
                // A SQLException inside this call is printed and swallowed there, which leaves the
                // buffers empty; the check below then turns that into the ErrFichCistVacio error
                // instead of sending an empty file.
                createXmlPcccRepartoDefinitivoTipos(booManual, dFechaIni, dFecFin, conn,
                    errorBundle, strXml, strXmlExcepcional);
                
                // Only an all-empty result is an error; with either buffer holding content the
                // method continues and sends what it has. The error carries code -100 and the
                // ErrFichCistVacio key and message.
                if ((strXml == null || strXml.length() <= 0)
                    && (strXmlExcepcional == null || strXmlExcepcional.length() <= 0))
                {
                    // el fichero PCCC a la CIS se genera vacio
                    throw new CenBusinessRuleException(-100,
                        "ErrFichCistVacio", errorBundle.getString("ErrFichCistVacio"),
                        errorBundle.getString("ErrFichCistVacio"));
                }
                // Se genera fichero de NO_EXCEPCIONALES
                CenShpGcFicherosHelper.envioFichero(strNomFich, errorBundle, strXml.toString(),
                    conn);
                // The exceptional file is optional; its own name, from getCodFichRepPcccDefExcepc,
                // is requested only when there is exceptional content.
                if (!strXmlExcepcional.toString().equals(""))
                {
                    // Se genera fichero de EXCEPCIONALES
                    strNomFich = CenShpGcFicherosHelper.obtenerNombreFichero(conn, CenShpShared
                        .getCodFichRepPcccDefExcepc(conn, errorBundle), true);
                    CenShpGcFicherosHelper.envioFichero(strNomFich, errorBundle, strXmlExcepcional
                        .toString(), conn);
                }
            }
            catch (IOException es)
            {
                // An IOException from naming or writing a file is reported with the generic
                // ErrorCreateFileCargasBuque message; the original exception is not attached, so
                // its detail is lost.
                throw new BusinessRuleException(
                    errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
            }
            catch (SQLException e)
            {
                // A SQLException in the manual branch is reported as a BusinessRuleException.
                // Any file already sent stays sent.
                e.printStackTrace();
                throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
            }
        }
        else
        {
            try
            {
                // Obtenemos id de log, para actualizar el flujo de datos con el
                // log webservice
                CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
                // newId allocates a fresh log id on the connection and getIdLogWebserviceFicheros
                // reads it back; the id is taken before the XML is built, so it exists even when
                // the run then stops on empty data.
                pWsFich.newId(conn);
                lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
                
                createXmlPcccRepartoDefinitivoTipos(booManual, dFechaIni, dFecFin, conn,
                    errorBundle, strXml, strXmlExcepcional);
                
                if ((strXml == null || strXml.length() <= 0)
                    && (strXmlExcepcional == null || strXmlExcepcional.length() <= 0))
                {
                    // el fichero PCCC a la CIS se genera vacio
                    throw new CenBusinessRuleException(-100,
                        "ErrFichCistVacio", errorBundle.getString("ErrFichCistVacio"),
                        errorBundle.getString("ErrFichCistVacio"));
                }
                // The number 9 is passed to callWs for the non-exceptional PCCC message; 12 is
                // passed below for the exceptional one and 10 by the PCDB path, so each message
                // kind keeps its own value.
                CenShpWsHelper.callWs(strXml.toString(), 9,
                    lIdLogWsFich);
                // Correo al enviar el pedido no excepcional
                List lstIdLog = new ArrayList();
                // sendMailFichWebservice takes a list of log ids; here the list holds only the id
                // just used by callWs, boxed as a Long.
                lstIdLog.add(new Long(lIdLogWsFich));
                CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLog, conn, errorBundle);
                
                // The exceptional message reuses the same log object; calling newId again replaces
                // the id, so the second call and its mail are logged under a separate id.
                if (!strXmlExcepcional.toString().equals(""))
                {
                    // Nuevo Id de log WS para los casos excepcionales
                    pWsFich.newId(conn);
                    lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
                    
                    CenShpWsHelper.callWs(strXmlExcepcional.toString(),
                        12, lIdLogWsFich);
                    
                    // Correo al enviar el pedido excepcional
                    lstIdLog = new ArrayList();
                    lstIdLog.add(new Long(lIdLogWsFich));
                    CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLog, conn, errorBundle);
                }
            }
            catch (SQLException e)
            {
                // Only SQLException is translated here; the empty-data error thrown above and any
                // other exception leave the method as thrown.
                throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
            }
        }
    }
    
    /**
     * Metodo principal de creacion y envio del fichero o XML segun sea manual para fichero o
     * mediante WebService Envía el fichero con los datos recogidos de un rango de fechas
     *
     * @param booManual : Boolean, indica si se envia mediante fichero o WebService.
     * @throws BusinessRuleException : Excepcion.
     * @throws GcqsQuerySystemException
     */
    @SuppressWarnings("unused")
    public static void envioFicheroPcdbRepartoDefinitivo(boolean booManual, Date dFechaIni,
        Date dFechaFin, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, GcqsQuerySystemException
    {
        
        // Stays null until createXmlPcdbRepartoDefinitivo returns, which gives "" when there is no
        // data for the range.
        String strXml = null;
        String strNomFich = null;
        long lIdLogWsFich;
        
        if (booManual)
        {
            try
            {
                // The PCDB file name comes from getCodFichRepPcdbDef and is obtained before the
                // XML is built.
                strNomFich = CenShpGcFicherosHelper.obtenerNombreFichero(conn, CenShpShared
                    .getCodFichRepPcdbDef(conn, errorBundle), true);
                
                // Manualmente siempre escojo enviar por fichero.
                strXml = createXmlPcdbRepartoDefinitivo(booManual, dFechaIni, dFechaFin, conn,
                    errorBundle);
                
                // Unlike the PCCC path, no data is not an error here: nothing is written and the
                // method returns normally.
                if (null != strXml && !strXml.equals(""))
                {
                    CenShpGcFicherosHelper.envioFichero(strNomFich, errorBundle, strXml, conn);
                }
            }
            catch (IOException es)
            {
                // As in the PCCC branch, the IOException detail is replaced by the generic
                // ErrorCreateFileCargasBuque message.
                throw new BusinessRuleException(
                    errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
            }
            catch (SQLException e)
            {
                // As in the PCCC manual branch, a SQLException is reported as a
                // BusinessRuleException.
                e.printStackTrace();
                throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
            }
        }
        else
        {
            try
            {
                // Obtenemos id de log, para actualizar el flujo de datos con el
                // log webservice
                CenshpLogWebserviceFich pWsFich = new CenshpLogWebserviceFich();
                // The log id is allocated before the build, so one is taken even when no message
                // is sent afterwards.
                pWsFich.newId(conn);
                lIdLogWsFich = pWsFich.getIdLogWebserviceFicheros();
                
                // Automaticamente envio por wsdl
                strXml = createXmlPcdbRepartoDefinitivo(booManual, dFechaIni, dFechaFin, conn,
                    errorBundle);
                
                // Si no hubieran registros me daría error porque le pasa nulo o vacio el strXML
                if (null != strXml && !strXml.equals(""))
                {
                    // Value 10 marks the PCDB message in callWs; the mail below goes out only
                    // after this call returns.
                    CenShpWsHelper.callWs(strXml, 10,
                        lIdLogWsFich);
                    
                    // al enviar
                    List lstIdLog = new ArrayList();
                    lstIdLog.add(new Long(lIdLogWsFich));
                    CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLog, conn, errorBundle);
                }
            }
            catch (SQLException e)
            {
                // GcqsQuerySystemException from the build is not caught and reaches the caller as
                // declared.
                throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
            }
        }
    }
    
    /**
     * Metodo que crea el XML de Reparto Definitivo para ser enviado a la CIS mediante WebService.
     *
     * @param booManual : indica SI se envia mediante fichero o WebService.
     * @param dFechaIni : Fecha Inicial.
     * @param dFechaFin : Fecha Final.
     * @throws BusinessRuleException : Excepcion.
     */
    public static String createXmlPcccRepartoDefinitivo(boolean booManual, Date dFechaIni,
        Date dFechaFin, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException
    {
        String strParamIndReg = "";
        // Assigned only after serialization succeeds, so when a building or transform failure is
        // caught below the method returns "".
        String strXml = "";
        Hashtable htDatos = new Hashtable();
        Hashtable htReparto = null;
        List lstDatos = new ArrayList();
        List lstReparto = null;
        // Created per call, so concurrent calls never share a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        DecimalFormat formatterEnt = new DecimalFormat(_PATTERN_ENT);
        
        try
        {
            // Fills lstDatos with one Hashtable per load; each must hold a String under ALBARAN
            // and an ArrayList under REPARTO, because both are read below without a presence
            // check.
            CenShpGetDataRepartoDefinitivoHelper.createFicheroCargaCisDef(dFechaIni, dFechaFin,
                conn, errorBundle, lstDatos);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.newDocument();
            
            // The envelope is plain text, not DOM: it declares the SOAP 1.2 envelope namespace and
            // the ser prefix that the non-manual root element relies on, so the body is only well
            // formed once wrapped.
            String strHeader = "<soap:Envelope xmlns:soap='http://www.w3.org/2003/05/soap-envelope' ";
            strHeader += "xmlns:ser='http://service.api.reparto.example'>";
            strHeader += "<soap:Header/>";
            strHeader += "<soap:Body>";
            
            String strFin = "</soap:Body>";
            strFin += "</soap:Envelope>";
            
            Element root = null;
            // A manual file stands alone, so its root declares the tns and xsi namespaces itself;
            // the web-service root uses ser and takes the declaration from the envelope string.
            if (booManual)
            {
                root = document.createElement("tns:repartoDefinitivo");
                root.setAttribute("xmlns:tns", "http://service.api.reparto.example");
                root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            }
            else
            {
                root = document.createElement("ser:repartoDefinitivo");
            }
            
            // The header is appended first, so it always precedes the records, and it is present
            // even when lstDatos is empty.
            Element cabEnvio = document.createElement("cabeceraEnvio");
            Element tipoEnv = document.createElement("tipoEnvio");
            tipoEnv.appendChild(document.createTextNode(_CAB_PCCC));
            cabEnvio.appendChild(tipoEnv);
            root.appendChild(cabEnvio);
            
            for (int i = 0; i < lstDatos.size(); i++)
            {
                htDatos = (Hashtable) lstDatos.get(i);
                
                Element tipo = document.createElement(_CAB_PCCC);
                
                Element fecha = document.createElement("fecha");
                // A row's FECHA_SALIDA is copied as is; only when the key is missing is the
                // current time formatted, so rows in one document can carry different timestamps.
                if (htDatos.containsKey(_FECHA_SALIDA))
                {
                    fecha.appendChild(document.createTextNode((String) htDatos.get(_FECHA_SALIDA)));
                }
                else
                {
                    java.util.Date dFecAct = new java.util.Date(System.currentTimeMillis());
                    String sDateFormat = formatter.format(dFecAct);
                    fecha.appendChild(document.createTextNode(sDateFormat));
                }
                
                // The element is appended to the record whether or not the key exists; a missing
                // PEDIDO yields an empty pedido element, not a missing one.
                Element pedido = document.createElement("pedido");
                if (htDatos.containsKey(_PEDIDO))
                    pedido.appendChild(document.createTextNode((String) htDatos.get(_PEDIDO)));
                
                Element codPlanta = document.createElement("codigoPlantaCarga");
                codPlanta.appendChild(document.createTextNode(_COD_PLANTA_CARGA));
                
                Element titular = document.createElement("titular");
                if (htDatos.containsKey(_TITULAR))
                {
                    if (htDatos.get(_TITULAR) != null)
                    {
                        titular.appendChild(document.createTextNode((String) htDatos.get(_TITULAR)));
                    }
                    else
                    {
                        titular.appendChild(document.createTextNode(""));
                    }
                }
                
                // equalsIgnoreCase means an albaran differing from getCisRegularización() only in
                // letter case still gives S; a row without ALBARAN throws NullPointerException,
                // which is not caught here.
                Element indReg = document.createElement("indicadorRegularizacion");
                if (((String) htDatos.get(_ALBARAN))
                    .equalsIgnoreCase(CenShpShared.getCisRegularización()))
                    strParamIndReg = "S"; // es regularizacion S, N en caso
                // contrario
                else
                    strParamIndReg = "N";
                
                indReg.appendChild(document.createTextNode(strParamIndReg));
                
                Element pcs = document.createElement("pcs");
                if (htDatos.containsKey(_PCS_MED))
                    pcs
                        .appendChild(document.createTextNode(String.valueOf(htDatos.get(_PCS_MED))));
                
                Element albaran = document.createElement("albaran");
                if (htDatos.containsKey(_ALBARAN))
                    albaran.appendChild(document.createTextNode((String) htDatos.get(_ALBARAN)));
                
                Element hora = document.createElement("hora");
                if (htDatos.containsKey(_HORA))
                    hora.appendChild(document.createTextNode((String) htDatos.get(_HORA)));
                
                Element peso = document.createElement("peso");
                // The value must be a Double, otherwise a ClassCastException is thrown; it is
                // written as a whole number, for example 2500.7 as "2501".
                if (htDatos.containsKey(_PESO))
                    peso.appendChild(document.createTextNode(formatterEnt
                        .format(((Double) htDatos.get(_PESO)).doubleValue())));
                
                // Children are appended in a fixed order, fecha through peso, and the reparto
                // entries follow after them.
                tipo.appendChild(fecha);
                tipo.appendChild(pedido);
                tipo.appendChild(codPlanta);
                tipo.appendChild(titular);
                tipo.appendChild(indReg);
                tipo.appendChild(pcs);
                tipo.appendChild(albaran);
                tipo.appendChild(hora);
                tipo.appendChild(peso);
                
                // The record is attached before its reparto entries are added; the DOM is live, so
                // the later appends to tipo still appear in the output.
                root.appendChild(tipo);
                
                /************* Reparto *****************/
                
                lstReparto = (ArrayList) htDatos.get("REPARTO");
                
                // A row without REPARTO makes lstReparto null and size() throws
                // NullPointerException; an empty list just gives a record with no reparto
                // children.
                for (int j = 0; j < lstReparto.size(); j++)
                {
                    // Each reparto holds sujeto, cantidad and plantaDestino in that order; missing
                    // keys leave the element empty, and CANTIDAD must be a String.
                    Element reparto = document.createElement("reparto");
                    Element sujeto = document.createElement("sujeto");
                    
                    htReparto = (Hashtable) lstReparto.get(j);
                    if (htReparto.containsKey(_SUJETO))
                        sujeto.appendChild(document.createTextNode((String) htReparto.get(_SUJETO)));
                    
                    Element cantidad = document.createElement("cantidad");
                    if (htReparto.containsKey(_CANTIDAD))
                        cantidad.appendChild(document
                            .createTextNode((String) htReparto.get(_CANTIDAD)));
                    
                    Element plantaDestino = document.createElement("plantaDestino");
                    if (htReparto.containsKey(_DESTINO))
                        plantaDestino.appendChild(document.createTextNode((String) htReparto
                            .get(_DESTINO)));
                    
                    reparto.appendChild(sujeto);
                    reparto.appendChild(cantidad);
                    reparto.appendChild(plantaDestino);
                    tipo.appendChild(reparto);
                }
            }
            
            // The root is attached only after all records, so the document has exactly this one
            // root element.
            document.appendChild(root);
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            
            // With method "html" the serializer writes no XML declaration, so the body can sit
            // inside the envelope string; with "xml" a declaration heads the manual file.
            if (booManual)
                transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            else
                transformer.setOutputProperty(OutputKeys.METHOD, "html");
            
            // The UTF-8 setting affects the declaration written in manual mode; the result is a
            // Java String either way.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            
            DOMSource source = new DOMSource(document);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            String strBody = writer.toString();
            
            // Only the web-service form is wrapped; the manual form is the bare body with its own
            // namespace declarations.
            if (booManual)
                strXml = strBody;
            else
                strXml = strHeader + strBody + strFin;
            
            // Runs over the whole string, envelope included, after serialization, so its
            // replacements also apply to the header and footer text.
            strXml = CenShpCreateXmlRepartoDiarioHelper.replaceSpecialChars(strXml);
            // The full XML, including all row data, is written to the info log on every successful
            // call.
            Log.getInstance().info("XML=" + strXml);
        }
        catch (ParserConfigurationException pce)
        {
            // Configuration, transform and SQL failures are only printed and not rethrown; callers
            // then get "" and cannot tell a failure from an empty range.
            pce.printStackTrace();
        }
        catch (TransformerConfigurationException tce)
        {
            tce.printStackTrace();
        }
        catch (TransformerException te)
        {
            te.printStackTrace();
        }
        catch (SQLException se)
        {
            se.printStackTrace();
        }
        return strXml;
    }
    
    /**
     * Metodo que crea XMLs de Reparto Definitivo independientemente si son Excepcionales o No
     * Excepcionales para ser enviado a la CIS mediante WebService.
     *
     * @param booManual : indica SI se envia mediante fichero o WebService.
     * @param dFechaIni : Fecha Inicial.
     * @param dFechaFin : Fecha Final.
     * @throws BusinessRuleException : Excepcion.
     */
    public static void createXmlPcccRepartoDefinitivoTipos(boolean booManual, Date dFechaIni,
        Date dFechaFin, Connection conn, ResourceBundle errorBundle,
        StringBuilder strXmlPedidoNoExcepcional, StringBuilder strXmlPedidoSiExcepcional)
        throws BusinessRuleException
    {
        // Each row is kept or dropped as a whole; accepted rows go unchanged into
        // createXmlPcccTipoPedido.
        Hashtable htDatos = new Hashtable();
        List lstDatos = new ArrayList();
        List lstDatosNoExcepcional = null;
        
        try
        {
            // Same data source as createXmlPcccRepartoDefinitivo, so the rows have the same layout
            // and the same ALBARAN and REPARTO requirements.
            CenShpGetDataRepartoDefinitivoHelper.createFicheroCargaCisDef(dFechaIni, dFechaFin,
                conn, errorBundle, lstDatos);
            
            // A row is kept only if PEDIDO is present, non-null and not equal to ""; kept rows
            // stay in their original order.
            for (int i = 0; i < lstDatos.size(); i++)
            {
                htDatos = (Hashtable) lstDatos.get(i);
                
                // Revisamos que tengan PEDIDO
                if (htDatos.containsKey(_PEDIDO) && null != htDatos.get(_PEDIDO)
                    && !htDatos.get(_PEDIDO).equals(""))
                {
                    // Created lazily, so it stays null when no row qualifies and then nothing at
                    // all is appended, not even an empty document.
                    if (null == lstDatosNoExcepcional)
                    {
                        lstDatosNoExcepcional = new ArrayList();
                    }
                    
                    lstDatosNoExcepcional.add(htDatos);
                }
                
            }
            
            // Genera XML de NO_EXCEPCIONALES
            if (null != lstDatosNoExcepcional)
            {
                // The XML is appended to whatever the non-exceptional builder already holds, so a
                // caller should pass an empty builder to get a single document.
                strXmlPedidoNoExcepcional.append(CenShpCreateXmlRepartoDefinitivoHelper
                    .createXmlPcccTipoPedido(booManual, lstDatosNoExcepcional, "false"));
            }
        }
        catch (SQLException e)
        {
            // A SQLException can only come from the data fetch, before anything is appended, so
            // the builders stay empty and the caller treats the run as having no data.
            e.printStackTrace();
        }
    }

    /**
     * Metodo que crea el XML de Reparto Definitivo para ser enviado a la CIS mediante WebService.
     *
     * @param booManual : indica SI se envia mediante fichero o WebService.
     * @param dFechaIni : Fecha Inicial.
     * @param dFechaFin : Fecha Final.
     * @throws BusinessRuleException : Excepcion.
     * @throws GcqsQuerySystemException
     */
    public static String createXmlPcdbRepartoDefinitivo(boolean booManual, Date dFechaIni,
        Date dFechaFin, Connection conn, ResourceBundle errorBundle) throws BusinessRuleException, GcqsQuerySystemException
    {
        
        String strXml = "";
        @SuppressWarnings("unused")
        String strParamIndReg = null;
        // Formats the Date at index 0 of the first row of each sequence into fecha.
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        Element mermas = null;
        
        // Both values are read on every call and passed to obtainDatas, which receives the date
        // range along with them.
        String strLanguage = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _LANGUAGE_CODE);
        String strCountry = Properties_helper.getPropertyFromNode(SZFILEPROPERTIES, _COUNTRY_CODE);

        try
        {
            // Obtiene el tipo de medicion
            strParamIndReg = CenShpGcFicherosHelper.obtenerTipoMedicion(conn, CenShpShared
                .getCteTipoIndicadorRepDef(conn, errorBundle));
            
            // Obtiene datos
            Vector vDatas = CenShpGcFicheroRepartoDiarioPCDB.obtainDatas(conn, strLanguage,
                strCountry, errorBundle, dFechaIni, dFechaFin);
            
            // Genera fichero si existen datos
            if (CenShpGcFicheroRepartoDiarioPCDB.generateFile(vDatas))
            {
                // Reached only when generateFile accepts vDatas; otherwise only a log line is
                // written and the method returns "".
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.newDocument();
                
                // Same envelope text as in the PCCC builders; the ser prefix of the non-manual
                // root is declared only here.
                String strHeader = "<soap:Envelope xmlns:soap='http://www.w3.org/2003/05/soap-envelope' ";
                strHeader += "xmlns:ser='http://service.api.reparto.example'>";
                strHeader += "<soap:Header/>";
                strHeader += "<soap:Body>";
                
                String strFin = "</soap:Body>";
                strFin += "</soap:Envelope>";
                
                Element root = null;
                // The root choice matches the PCCC builders: self-declaring tns root for a file,
                // ser root for the web service.
                if (booManual)
                {
                    root = document.createElement("tns:repartoDefinitivo");
                    root.setAttribute("xmlns:tns", "http://service.api.reparto.example");
                    root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                }
                else
                {
                    root = document.createElement("ser:repartoDefinitivo");
                }
                
                // The header goes first and stays even if no record follows.
                Element cabEnvio = document.createElement("cabeceraEnvio");
                Element tipoEnv = document.createElement("tipoEnvio");
                tipoEnv.appendChild(document.createTextNode(_CAB_PCDB));
                cabEnvio.appendChild(tipoEnv);
                root.appendChild(cabEnvio);
                
                // strNumSeqAnt holds the sequence number of the previous row and tipo the current
                // PCDB element, so consecutive rows with the same sequence attach their reparto
                // entries to one element.
                String strNumSeqAnt = "";
                Element tipo = null;
                Vector vData = new Vector();
                Vector vDatosCarDes = new Vector();
                Element cantM3 = null;
                
                // If vDatas is empty but generateFile accepted it, the document holds only
                // cabeceraEnvio.
                if (!vDatas.isEmpty())
                {
                    for (int i = 0; i < vDatas.size(); i++)
                    {
                        vDatosCarDes = (Vector) vDatas.elementAt(i);
                        // Reset for each outer group, so every group starts a new PCDB element
                        // even when its first sequence equals the last one of the previous group.
                        strNumSeqAnt = "";

                        for (int k = 0; k < vDatosCarDes.size(); k++)
                        {
                            // Row layout as read below: 0 date, 1 sequence number, 2 load or
                            // unload indicator, 3 distributed quantity, 4 cubic metres, 5 losses,
                            // 6 subject code.
                            vData = (Vector) vDatosCarDes.get(k);
                            
                            // Sequence values 7, 7, 8 in one group give two PCDB elements, the
                            // first with two reparto entries and the second with one; 7, 8, 7
                            // would give three elements.
                            if (!String.valueOf(vData.get(1)).equals(strNumSeqAnt))
                            {
                                
                                tipo = document.createElement(_CAB_PCDB);
                                
                                Element fecha = document.createElement("fecha");

                                // Index 0 must be a java.util.Date or a subclass of it, otherwise
                                // a ClassCastException is thrown and not caught here.
                                java.util.Date diaGas = (java.util.Date) vData.get(0);
                                String sDateFormat = formatter.format(diaGas);
                                fecha.appendChild(document.createTextNode(sDateFormat));

                                Element numSeq = document.createElement("numeroSecuencia");
                                numSeq.appendChild(document.createTextNode(String.valueOf(vData
                                    .get(1))));
                                strNumSeqAnt = String.valueOf(vData.get(1));
                                
                                Element indCarga = document.createElement("indicadorCargaDescarga");
                                indCarga.appendChild(document.createTextNode(String.valueOf(vData
                                    .get(2))));
                                
                                // Cubic metres, like date and indicator, come only from the first
                                // row of a sequence; values in later rows of the same sequence are
                                // not read.
                                cantM3 = document.createElement("cantidadMetroCubico");
                                cantM3.appendChild(document.createTextNode(String.valueOf(vData
                                    .get(4))));
                                
                                tipo.appendChild(fecha);
                                tipo.appendChild(numSeq);
                                tipo.appendChild(indCarga);
                                tipo.appendChild(cantM3);
                                
                                root.appendChild(tipo);
                            }
                            
                            // One reparto per row, the first row of a sequence included, holding
                            // cantidad, comercializador and mermas in that order.
                            Element reparto = document.createElement("reparto");

                            Element cantidad = document.createElement("cantidad");
                            Element comercializador = document.createElement("comercializador");
                            mermas = document.createElement("mermas");
                            
                            cantidad.appendChild(document.createTextNode(String.valueOf(vData
                                .get(3))));
                            
                            reparto.appendChild(cantidad);
                            
                            // String.valueOf turns a null at index 6 into the text "null" before
                            // the external-code lookup.
                            String strSujeto = String.valueOf(vData.get(6));
                            // The client-type constant is fetched again for every row rather than
                            // once per call.
                            String strTipoCliente = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
                            
                            // The internal subject code is translated to its external code for
                            // that client type before being written as comercializador.
                            strSujeto = CenShpShared.searchCodeExternal(conn, errorBundle, strSujeto,
                                strTipoCliente);
                            comercializador.appendChild(document.createTextNode(strSujeto));
                            reparto.appendChild(comercializador);
                            
                            // Losses at index 5 are written through String.valueOf, so a null
                            // becomes the text "null".
                            mermas.appendChild(document.createTextNode(String.valueOf(vData.get(5))));
                            reparto.appendChild(mermas);
                            
                            tipo.appendChild(reparto);
                        }
                    }
                    
                }
                
                document.appendChild(root);
                TransformerFactory transformerFactory = TransformerFactory.newInstance();
                Transformer transformer = transformerFactory.newTransformer();
                
                // Same output-method choice as the PCCC builders: "html" drops the XML declaration
                // so the body fits inside the envelope.
                if (booManual)
                {
                    transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                }
                else
                {
                    transformer.setOutputProperty(OutputKeys.METHOD, "html");
                }
                
                // No encoding property is set here and the result does not pass through
                // replaceSpecialChars, unlike the PCCC builders.
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                
                DOMSource source = new DOMSource(document);
                StringWriter writer = new StringWriter();
                StreamResult result = new StreamResult(writer);
                transformer.transform(source, result);
                String strBody = writer.toString();
                
                // Only the web-service form gets the envelope; the manual form is the bare body.
                if (booManual)
                {
                    strXml = strBody;
                }
                else
                {
                    strXml = strHeader + strBody + strFin;
                }
                
                Log.getInstance().info("XML=" + strXml);
            }
            else
            {
                // The log names only the end date of the range, even though data was requested for
                // the whole range.
                Log.getInstance()
                    .info("NO SE HA GENERADO FICHERO PARA EL DIA SOLICIADO: " + dFechaFin);
            }
        }
        catch (ParserConfigurationException pce)
        {
            // Unlike the PCCC builders, failures here are rethrown as BusinessRuleException with
            // ErrorCreateFileCargasBuque, so a returned "" always means no data.
            pce.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                CenShpShared.ERROR_CODE);
        }
        catch (TransformerConfigurationException tce)
        {
            tce.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                CenShpShared.ERROR_CODE);
        }
        catch (TransformerException te)
        {
            te.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                CenShpShared.ERROR_CODE);
        }
        catch (SQLException se)
        {
            // The SQLException can come from the measurement type, the data fetch or the
            // subject-code lookups; all are reported with the same generic message.
            se.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
                CenShpShared.ERROR_CODE);
        }
        
        // Returns "" when no data was found.
        return strXml;
    }

    /**
     * Metodo que crea el XML de Reparto Definitivo para ser enviado a la CIS mediante WebService.
     *
     * @param booManual : indica SI se envia mediante fichero o WebService.
     * @param lstDatos : Datos obtenidos para la creación del XML.
     * @param pedidoExcepcional : Indica si es pedido excepcional o no excepcional.
     * @throws BusinessRuleException : Excepcion.
     */
    private static String createXmlPcccTipoPedido(boolean booManual, List lstDatos,
        String pedidoExcepcional) throws BusinessRuleException
    {
        String strParamIndReg = "";
        String strXml = "";
        Hashtable htDatos = new Hashtable();
        Hashtable htReparto = null;
        List lstReparto = null;
        SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);
        DecimalFormat formatterEnt = new DecimalFormat(_PATTERN_ENT);
        
        try
        {
            // Builds the same document shape as createXmlPcccRepartoDefinitivo, but from rows
            // supplied by the caller instead of fetched ones, so any change to the record layout
            // must be made in both methods.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.newDocument();
            
            String strHeader = "<soap:Envelope xmlns:soap='http://www.w3.org/2003/05/soap-envelope' ";
            strHeader += "xmlns:ser='http://service.api.reparto.example'>";
            strHeader += "<soap:Header/>";
            strHeader += "<soap:Body>";
            
            String strFin = "</soap:Body>";
            strFin += "</soap:Envelope>";
            
            Element root = null;
            if (booManual)
            {
                root = document.createElement("tns:repartoDefinitivo");
                root.setAttribute("xmlns:tns", "http://service.api.reparto.example");
                root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            }
            else
            {
                root = document.createElement("ser:repartoDefinitivo");
            }
            
            Element cabEnvio = document.createElement("cabeceraEnvio");
            Element tipoEnv = document.createElement("tipoEnvio");
            tipoEnv.appendChild(document.createTextNode(_CAB_PCCC));
            cabEnvio.appendChild(tipoEnv);
            root.appendChild(cabEnvio);
            
            // Rows arriving from createXmlPcccRepartoDefinitivoTipos already have a non-empty
            // PEDIDO; the other fields keep the same requirements as in the fetching builder.
            for (int i = 0; i < lstDatos.size(); i++)
            {
                htDatos = (Hashtable) lstDatos.get(i);
                
                Element tipo = document.createElement(_CAB_PCCC);
                
                Element fecha = document.createElement("fecha");
                // FECHA_SALIDA is copied as is; rows without it get the current time, formatted in
                // the default time zone.
                if (htDatos.containsKey(_FECHA_SALIDA))
                {
                    fecha.appendChild(document.createTextNode((String) htDatos.get(_FECHA_SALIDA)));
                }
                else
                {
                    java.util.Date dFecAct = new java.util.Date(System.currentTimeMillis());
                    String sDateFormat = formatter.format(dFecAct);
                    fecha.appendChild(document.createTextNode(sDateFormat));
                }
                
                Element pedido = document.createElement("pedido");
                if (htDatos.containsKey(_PEDIDO))
                    pedido.appendChild(document.createTextNode((String) htDatos.get(_PEDIDO)));
                
                Element codPlanta = document.createElement("codigoPlantaCarga");
                codPlanta.appendChild(document.createTextNode(_COD_PLANTA_CARGA));
                
                Element titular = document.createElement("titular");
                if (htDatos.containsKey(_TITULAR))
                {
                    if (htDatos.get(_TITULAR) != null)
                    {
                        titular.appendChild(document.createTextNode((String) htDatos.get(_TITULAR)));
                    }
                    else
                    {
                        titular.appendChild(document.createTextNode(""));
                    }
                }
                
                Element indReg = document.createElement("indicadorRegularizacion");
                // Every row must carry a String under ALBARAN; a missing one throws
                // NullPointerException, which is not caught by this method.
                if (((String) htDatos.get(_ALBARAN))
                    .equalsIgnoreCase(CenShpShared.getCisRegularización()))
                    strParamIndReg = "S"; // es regularizacion S, N en caso
                // contrario
                else
                    strParamIndReg = "N";
                
                indReg.appendChild(document.createTextNode(strParamIndReg));
                
                Element pcs = document.createElement("pcs");
                if (htDatos.containsKey(_PCS_MED))
                    pcs
                        .appendChild(document.createTextNode(String.valueOf(htDatos.get(_PCS_MED))));
                
                Element albaran = document.createElement("albaran");
                if (htDatos.containsKey(_ALBARAN))
                    albaran.appendChild(document.createTextNode((String) htDatos.get(_ALBARAN)));
                
                Element hora = document.createElement("hora");
                if (htDatos.containsKey(_HORA))
                    hora.appendChild(document.createTextNode((String) htDatos.get(_HORA)));
                
                Element peso = document.createElement("peso");
                // PESO must be a Double and is rounded half-even to a whole number, for example
                // 1235.5 to "1236".
                if (htDatos.containsKey(_PESO))
                    peso.appendChild(document.createTextNode(formatterEnt
                        .format(((Double) htDatos.get(_PESO)).doubleValue())));
                
                tipo.appendChild(fecha);
                tipo.appendChild(pedido);
                tipo.appendChild(codPlanta);
                tipo.appendChild(titular);
                tipo.appendChild(indReg);
                tipo.appendChild(pcs);
                tipo.appendChild(albaran);
                tipo.appendChild(hora);
                tipo.appendChild(peso);
                
                root.appendChild(tipo);
                
                /************* Reparto *****************/
                
                lstReparto = (ArrayList) htDatos.get("REPARTO");
                
                // REPARTO must be present as an ArrayList; an empty list yields a record without
                // reparto children.
                for (int j = 0; j < lstReparto.size(); j++)
                {
                    Element reparto = document.createElement("reparto");
                    Element sujeto = document.createElement("sujeto");
                    
                    htReparto = (Hashtable) lstReparto.get(j);
                    if (htReparto.containsKey(_SUJETO))
                        sujeto.appendChild(document.createTextNode((String) htReparto.get(_SUJETO)));
                    
                    Element cantidad = document.createElement("cantidad");
                    if (htReparto.containsKey(_CANTIDAD))
                        cantidad.appendChild(document
                            .createTextNode((String) htReparto.get(_CANTIDAD)));
                    
                    Element plantaDestino = document.createElement("plantaDestino");
                    if (htReparto.containsKey(_DESTINO))
                        plantaDestino.appendChild(document.createTextNode((String) htReparto
                            .get(_DESTINO)));
                    
                    reparto.appendChild(sujeto);
                    reparto.appendChild(cantidad);
                    reparto.appendChild(plantaDestino);
                    tipo.appendChild(reparto);
                }
            }
            
            document.appendChild(root);
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            
            // "html" keeps the XML declaration out of the web-service body that is placed inside
            // the envelope; "xml" keeps it in the manual file.
            if (booManual)
                transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            else
                transformer.setOutputProperty(OutputKeys.METHOD, "html");
            
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            
            DOMSource source = new DOMSource(document);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            String strBody = writer.toString();
            
            if (booManual)
                strXml = strBody;
            else
                strXml = strHeader + strBody + strFin;
            
            // The whole string, envelope included, passes through replaceSpecialChars before it is
            // logged and returned.
            strXml = CenShpCreateXmlRepartoDiarioHelper.replaceSpecialChars(strXml);
            Log.getInstance().info("XML=" + strXml);
        }
        catch (ParserConfigurationException pce)
        {
            // Failures are printed and swallowed; strXml is still "" at that point, and
            // createXmlPcccRepartoDefinitivoTipos appends that "" to its builder.
            pce.printStackTrace();
        }
        catch (TransformerConfigurationException tce)
        {
            tce.printStackTrace();
        }
        catch (TransformerException te)
        {
            te.printStackTrace();
        }
        return strXml;
    }
    
}
