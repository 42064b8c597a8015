package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdtErrorCli;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeArbolData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Static helpers for the operation module. They look up trees and reference nodes through dynamic
 * SQL on CENBDE_V_ELEMENTOS and CENBDT_ARBOL_VIRTUAL_ELEM, and call GcqsQuerySystem methods by
 * name. Methods taking a header run with its user, profile, language and country;
 * getNodosRefInTree and isNodoHanging use the static fields below instead.
 */
public class CenOpeComunHelper
{
    
    /**
     * Company id 1, passed as the company argument of queries and written into the virtual-tree
     * SQL.
     */
    private static final long COD_EMPRESA = 1;
    public static final long COD_MOD_RELA = 7;
    
    /**
     * Filled by the constructor from node ocen.operacion.processBG; until then these are empty
     * strings and 0.
     */
    private static String _strUserName = new String();            // Nombre del user responsable de la operacion
    private static String _strLanguage = new String();    // Language Code
    private static String _strCountry = new String();     // Country Code
    private static long _loUserId = 0;
    private static long _loProfileId = 0;
    
    // Parametros necesarios para la inicialización de la instancia.
    private static final String _NODE_QUERY_SYSTEM = "ocen.operacion.processBG";
    
    private static final String _NODE_USER_NAME = "user_name";
    private static final String _NODE_LANGUAGE = "language_code";
    private static final String _NODE_COUNTRY = "country_code";
    private static final String _NODE_USER_ID = "user_id";
    private static final String _NODE_PROFILE_ID = "profile_id";
    
    private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private static final String _BDI_BUNDLE_CLASSNAME    = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
    
    private static final String _PROPERTIES_PATH = "ocen.general";
    
    private static final String _NODE_NAME = "aplicarCambiosHusoHorario";
    
    public CenOpeComunHelper()
    {
        // Each construction overwrites these static fields, which every caller shares.
        // getNodosRefInTree and isNodoHanging run with whatever values the last construction
        // loaded.
        _strUserName = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM, _NODE_USER_NAME);
        _strLanguage = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM, _NODE_LANGUAGE);
        _strCountry = Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM, _NODE_COUNTRY);
        // Long.parseLong throws NumberFormatException when an id property is not numeric; the
        // fields loaded before it keep their new values.
        _loUserId = Long.parseLong(Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM, _NODE_USER_ID));
        _loProfileId = Long.parseLong(Properties_helper.getPropertyFromNode(_NODE_QUERY_SYSTEM, _NODE_PROFILE_ID));
    }
    
    /**
     * Devuelve todos los nodos de referencia para un módulo determinado.
     * @param lCodModule código del módulo (ocen_bdi_modulos)
     * @param sIdSecEl id secuencial del elemento
     * @param header cen_rq_header
     * @return nodos de referencia (lista de long)
     * @throws InvalidRequest
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public static Vector findPathRefNodes(long lCodModule,String sIdSecEl,
                                          CenOpeRqHeaderData header)
        throws InvalidRequest, SQLException, GcqsQuerySystemException {
        // Returns the ID_SECUENCIAL_ELEMENTOS values as Long, in result order. Empty when the
        // query yields no result set or no rows.
        GcqsQuerySystem querySystem     = null;
        ResultSet rset                    = null;
        String sMethodName                = "CENOPE_MET_BDI_NODOS_PATH_MOD";
        Vector vecRet                    = new Vector();
        Vector vecResults                = new Vector();
        Vector vecArgsList                = new Vector();
        Vector vecArgs                    = new Vector();
        Vector vecAux                    = new Vector();
        Long LIdSeqEmpresa                = new Long(COD_EMPRESA);
        Long LCodMod                    = new Long(lCodModule);
        
        // The module code appears twice, around the company code, in this order of four values.
        vecArgs.addElement(LCodMod.toString());            // modulo
        vecArgs.addElement(LIdSeqEmpresa.toString());    // empresa
        vecArgs.addElement(LCodMod.toString());            // modulo
        vecArgs.addElement(sIdSecEl);                    // sec_elemento
        vecArgsList.addElement(vecArgs);
        try {
            querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode()
                                              );
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults  = querySystem.getResults();
            // getResults() holds one Vector per query; element 1 of the first one is the ResultSet
            // read below.
            if (vecResults.size() > 0){
                // Obtencion de datos del ModBdi.
                vecAux      = (Vector)vecResults.elementAt(0);
                rset        = (ResultSet)vecAux.elementAt(1);
                
                while(rset.next()){
                    Long LIdSec = new Long(rset.getLong("ID_SECUENCIAL_ELEMENTOS"));
                    vecRet.addElement(LIdSec);
                }
            }
        }
        finally {
            if (rset!=null) rset.close();
            if (querySystem!=null) querySystem.closeStatements();
        }
        return vecRet;
    }
    
    /**
     * Devuelve el nodo de referencia para un módulo determinado.
     * @param lCodModule código del módulo (ocen_bdi_modulos)
     * @param sIdSecEl id secuencial del elemento
     * @param header cen_rq_header
     * @return nodo de referencia
     * @throws InvalidRequest
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public static long findRefNode(long lCodModule,String sIdSecEl,
                                   CenOpeRqHeaderData header)
        throws InvalidRequest, SQLException, GcqsQuerySystemException {
        // Only the first row counts, and 0 is returned when there is none.
        GcqsQuerySystem querySystem     = null;
        ResultSet rset                    = null;
        long lIdSec                        = 0;
        String sMethodName                = "CENOPE_MET_BDI_NODOS_MODULO";
        Vector vecResults                = new Vector();
        Vector vecArgsList                = new Vector();
        Vector vecArgs                    = new Vector();
        Vector vecAux                    = new Vector();
        Long LIdSeqEmpresa                = new Long(COD_EMPRESA);
        Long LCodMod                    = new Long(lCodModule);
        
        // Argument order differs from findPathRefNodes: company, element, module.
        vecArgs.addElement(LIdSeqEmpresa.toString());    // empresa
        vecArgs.addElement(sIdSecEl);                    // sec_elemento
        vecArgs.addElement(LCodMod.toString());            // modulo
        vecArgsList.addElement(vecArgs);
        try {
            querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode()
                                              );
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults  = querySystem.getResults();
            if (vecResults.size() > 0){
                // Obtencion de datos del ModBdi.
                vecAux      = (Vector)vecResults.elementAt(0);
                rset        = (ResultSet)vecAux.elementAt(1);
                
                if(rset.next()){
                    lIdSec = rset.getLong("ID_SECUENCIAL_ELEMENTOS");
                }
            }
        }
        finally {
            if (rset!=null) rset.close();
            if (querySystem!=null) querySystem.closeStatements();
        }
        return lIdSec;
    }
    
    /**
     * Devuelve la descripcion de un elemento dado por sec elemento
     * @param vecIdSeq vector de ids de los elementos a recuperar
     * @param header cen_rq_header
     * @return vecIdSeq vector de ids de los elementos a recuperar
     * @return vecDesc vector de descripciones correspondiente a los elementos
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public static Vector getElementDesc(Vector vecIdSeq,
                                        CenOpeRqHeaderData header)
        throws SQLException, GcqsQuerySystemException {
        // Runs one query per id. The result holds the given vector itself at index 0 and the
        // descriptions at index 1, in the same order. An id with no row gets an empty description.
        int intCount                = 0;
        int intSize                    = 0;
        GcqsQuerySystem querySystem = null;
        ResultSet rset                = null;
        String sMethodName            = "CENOPE_MET_BDI_ELEMENTO_UNICO";
        Vector vecArgsList            = null;
        Vector vecArgs                = null;
        Vector vecRet                = new Vector();
        Vector vecResults            = new Vector();
        Vector vecAux                = new Vector();
        Vector vecDesc                = new Vector();
        
        intSize = vecIdSeq.size();
        try {
            for (intCount=0; intCount<intSize; intCount++) {
                vecArgsList    = new Vector();
                vecArgs        = new Vector();
                // Elements of vecIdSeq must be Strings, or this cast throws ClassCastException.
                vecArgs.addElement((String)vecIdSeq.elementAt(intCount));
                vecArgsList.addElement(vecArgs);
                querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,
                                                  header.getUser().getId(),
                                                  header.getUser().getName(),
                                                  header.getProfile().getId(),
                                                  header.getLanguage().getLanguageCode(),
                                                  header.getCountry().getCountryCode()
                                                  );
                querySystem.setConnection(header.getConn());
                querySystem.execute();
                vecResults  = querySystem.getResults();
                if (vecResults.size() > 0){
                    // Obtencion de datos del ModBdi.
                    vecAux      = (Vector)vecResults.elementAt(0);
                    rset        = (ResultSet)vecAux.elementAt(1);
                    
                    if(rset.next()){
                        vecDesc.addElement(rset.getString("DES_ACT_FISICO"));
                    }
                    else vecDesc.addElement(new String(""));
                }
                // Closed per id so each pass releases its result. The finally repeats the close,
                // which JDBC treats as a no-op on an already closed ResultSet.
                if (rset!=null) rset.close();
                if (querySystem!=null) querySystem.closeStatements();
            }
        }
        finally {
            if (rset!=null) rset.close();
            if (querySystem!=null) querySystem.closeStatements();
        }
        vecRet.addElement(vecIdSeq);
        vecRet.addElement(vecDesc);
        return vecRet;
    }
    /**
     * Devuelve la descripcion de un elemento dado por sec elemento
     * @param sIdSeq id del elemento a recuperar
     * @param header cen_rq_header
     * @return vecRet id y descripcion del elemento
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public static Vector getElementDesc(String sIdSeq,CenOpeRqHeaderData header)
        throws SQLException, GcqsQuerySystemException {
        // Wraps a single id; the result has the same two-vector shape.
        Vector vecIdSeq = new Vector();
        Vector vecRet    = null;
        
        vecIdSeq.addElement(sIdSeq);
        vecRet=getElementDesc(vecIdSeq,header);
        return vecRet;
    }
    /**
     * Devuelve la descripción del estado de un elemento dado por ID de relación
     * @param lIdEstado id del estado del elemento a recuperar.
     * @param header cen_rq_header
     * @return sDesc descripcion del estado del elemento.
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public static String getRelaEstadoDesc(long lIdEstado,
                                           CenOpeRqHeaderData header)
        throws SQLException, GcqsQuerySystemException {
        // Returns null when the query yields no result set, and an empty string when it yields no
        // row.
        String sDesc                    = null;
        GcqsQuerySystem querySystem     = null;
        ResultSet rset                    = null;
        String sMethodName                = "CENOPE_MET_RELA_OBT_DES_ESTADO_DG";
        Vector vecRet                    = new Vector();
        Vector vecResults                = new Vector();
        Vector vecArgsList                = new Vector();
        Vector vecArgs                    = new Vector();
        Vector vecAux                    = new Vector();
        Long LIdEstado                  = new Long(lIdEstado);
        
        vecArgs.addElement(LIdEstado.toString());            // id del estado.
        vecArgsList.addElement(vecArgs);
        try {
            querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode()
                                              );
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults  = querySystem.getResults();
            if (vecResults.size() > 0){
                // Obtencion de datos del ModBdi.
                vecAux      = (Vector)vecResults.elementAt(0);
                rset        = (ResultSet)vecAux.elementAt(1);
                
                if(rset.next()){
                    sDesc = rset.getString("DES_ESTADO");
                }
                else sDesc = "";
            }
        }
        finally {
            if (rset!=null) rset.close();
            if (querySystem!=null) querySystem.closeStatements();
        }
        
        return sDesc;
    }
    /**
     * Devuelve la fecha base del sistema
     * @param header cen_rq_header
     * @return La fecha actual.
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public static Date getSystemDate(CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException {
        Date dFecHorAct         = null;
        GcqsQuerySystem querySystem = null;
        ResultSet rset                = null;
        String sMethodName            = "CENOPE_MET_COMUN_SYSDATE_FMTO";
        Vector vecRet                = new Vector();
        Vector vecResults            = new Vector();
        Vector vecArgsList            = new Vector();
        Vector vecArgs                = new Vector();
        Vector vecAux                = new Vector();
        
        vecArgs.addElement("YYYY-MM-DD HH24:MI:SS");    // Formato de la fecha.
        vecArgs.addElement(String.valueOf(header.getUser().getId()));  // Id_user.
        vecArgs.addElement("0");
        vecArgsList.addElement(vecArgs);
        try {
            querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode()
                                              );
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            vecResults  = querySystem.getResults();
            
            if (vecResults.size() > 0){
                // Obtencion de datos del ModBdi.
                vecAux      = (Vector)vecResults.elementAt(0);
                rset        = (ResultSet)vecAux.elementAt(1);
                
                if(rset.next()){
                    dFecHorAct = new Date(((rset.getTimestamp("FECHA")).getTime()));
                }
            }
        }
        finally {
            if (rset!=null) rset.close();
            if (querySystem!=null) querySystem.closeStatements();
            
        }
        return dFecHorAct != null ? dFecHorAct : new Date(System.currentTimeMillis());
    }
    /**
     * Devuelve la fecha base del sistema como un Timestamp
     * @param header cen_rq_header
     * @return La fecha actual.
     * @throws SQLException
     * @throws GcqsQuerySystemException
     */
    public static Timestamp getSystemDateTs(CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException {
        Timestamp tsFecHorAct         = null;
        
        // Carries the instant of getSystemDate; the nanos come only from its milliseconds.
        tsFecHorAct = new Timestamp(getSystemDate(header).getTime());
        
        return tsFecHorAct;
    }
    
    /**
     * Convierte valores de medida de unas unidades de medida a otras
     * @param header cen_rq_header
     * @param lCodUnidadOrig codigo de la unidad origen (ocen_bdi_unidades)
     * @param lCodUnidadConv codigo de la unidad destino (ocen_bdi_unidades)
     * @param dValOrig valor en unidades primeras
     * @return dValConv valor convertido
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws GcqsQuerySystemException
     */
    public static double convertUnits(
        CenOpeRqHeaderData header,
        long lCodUnidadOrig,
        long lCodUnidadConv,
        double dValOrig
        ) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
        // Returns 0.0 for an input of 0.0 without running the query. Otherwise a missing row
        // raises BusinessRuleException -100 with the InvalidConvUnits text.
        int intCount                    = 0;
        int intSize                        = 0;
        double dValConv                 = 0.0;
        GcqsQuerySystem querySystem     = null;
        ResultSet rset                    = null;
        Vector vecResults                = new Vector();
        Vector vecArgsList                = new Vector();
        Vector vecArgs                    = new Vector();
        Vector vecAux                    = new Vector();
        
        // The value is sent as Double.toString text: 2.5 becomes "2.5" and 10000000.0 becomes
        // "1.0E7".
        vecArgs.addElement(String.valueOf(dValOrig));   // valor original
        vecArgs.addElement(String.valueOf(lCodUnidadOrig));    // unidad original
        vecArgs.addElement(String.valueOf(lCodUnidadConv));    // unidad convertida
        vecArgsList.addElement(vecArgs);
        try {
            String sMethodName = "CENOPE_MET_COMUN_CONV_UNIDADES";
            querySystem = new GcqsQuerySystem(sMethodName,
                                              vecArgsList,
                                              header.getUser().getId(),
                                              header.getUser().getName(),
                                              header.getProfile().getId(),
                                              header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode()
                                              );
            querySystem.setConnection(header.getConn());
            // si el valor original es un 0 saltarse las operaciones ya que van a dar 0
            if (dValOrig != 0.0) {
                querySystem.execute();
                vecResults  = querySystem.getResults();
                vecAux      = (Vector)vecResults.elementAt(0);
                rset        = (ResultSet)vecAux.elementAt(1);
                
                if(rset.next()){
                    dValConv  = rset.getDouble("CONV_VAL");
                } else {
                    // The header's error bundle must be a CenOpeResourceBundle for this cast.
                    throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("InvalidConvUnits"), -100);
                }
            }
        }
        finally {
            if (rset!=null) rset.close();
            if (querySystem!=null) querySystem.closeStatements();
        }
        return dValConv;
    }
    
    /**
     * Indica si están activadas las modificaciones REE, es decir, si el parámetro común
     * con COD_PARAMETRO = 'REE' tiene el valor 1.
     *
     * @param conn conexión
     * @return true si está activado
     * @throws SQLException
     */
    public static boolean isREEModifsActivated(Connection conn) throws SQLException{
        
        // True only when the first COD_PARAMETRO = 'REE' row has DesParametro1 equal to 1. No row
        // or a null result gives false; a non-numeric value makes new Long throw
        // NumberFormatException.
        Vector vResComunParam = null;
        String sWhere1 = new String("COD_PARAMETRO = 'REE'");
        CenopeComunParametros comunParamDB = null;
        long lEstado=0;
        boolean bResultado=false;
        
        vResComunParam = CenopeComunParametros.search(conn, sWhere1, "");
        if(vResComunParam != null){
            
            if(vResComunParam.size()>0){
                comunParamDB = (CenopeComunParametros)vResComunParam.elementAt(0);
                lEstado = new Long(comunParamDB.getDesParametro1());
            }
        }
        
        if(lEstado==1){
            bResultado=true;
        }
        return bResultado;
        
    }
    
    /**
     * Obtiene los nodos elementos que son de referencia para un determinado módulo.
     * Sólo se incluyen aquellos hijos como posibles referentes que también estén asociados al módulo en cuestión.
     *
     * @param conn conexión a la base de datos
     * @param bInd_completo Inidicador para sacar datos completos
     * @param bInd_empresa Inidicador para búsqueda desde la empresa
     * @param lCod_empresa Id secuencial de la empresa
     * @param lCod_nodo_orig Código del nodo sobre el que se estudia su referente
     * @param lCod_modulo Código del módulo para el que buscar referente
     * @param vLista Lista de los nodos de referencia encontrados
     * @throws BusinessRuleException
     * @throws SQLException
     * @return Lista con los registros de todos los nodos con sus correspondientes características
     */
    public static ArrayList getNodosRef(Connection conn,
                                        boolean bInd_completo,boolean bInd_empresa,
                                        long lCod_empresa,long lCod_nodo_orig,long lCod_modulo,
                                        Vector vLista)
    throws BusinessRuleException, SQLException{
        // Collects into vLista the reference nodes of module lCod_modulo, and returns their
        // records when bInd_completo is set. With bInd_empresa it takes every element of
        // lCod_empresa linked to the module. Otherwise it walks up from all module nodes and keeps
        // the origin and its descendants on that walk that are module nodes.
        String sQueryInst = null;
        String sQueryTmp = null;
        ArrayList aListaRes = new ArrayList();
        Vector vListaParent = new Vector();
        // lista de nodos que se referencian al cod_modulo
        // Solo se incluyen como nodos de referencia los que pertenezcan a la vez al mismo modulo
        Vector vListaAux = new Vector();
        
        ArrayList lstViewCols = null;
        ArrayList lstChildCols = null;
        ArrayList lstChildColsAux = null;
        RegOutBD reg = null;
        RegOutBD regAux = null;
        long lnumeroHijos = 0;
        long lIdSecElem = 0;
        long lnumeroHijosAux = 0;
        int iNumNivel = 0;
        int iNumNivelRef = 0;
        boolean bNodoOrig = false;
        String sCodFunc = null;
        String sCodFuncPadre = null;
        long lArbol = new Long(0);
        
        Vector vecResults                = new Vector();
        ArrayList lstAreaCols                = new ArrayList();
        
        // The column layout depends on the flags. Without bInd_empresa the first four columns feed
        // the loop below. With bInd_empresa only the first column, the element id, is read into
        // vLista.
        if (!bInd_empresa){
            // si no es por empresa ...
            sQueryInst = new String("SELECT distinct(NUM_NIVEL) , ID_SECUENCIAL_ELEMENTOS , ") +
                "COD_FUNCIONAL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_ELEMENTOS ";
        }else{
            // si es por empresa ...
            if (bInd_completo) sQueryInst = new String("SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_ELEMENTOS ");
            else sQueryInst = new String("SELECT ID_SECUENCIAL_ELEMENTOS ");
        }
        if (bInd_completo){
            // si el ind_completo
            sQueryInst += ", COD_FUNCIONAL, " +
                "COD_FUNCIONAL_PADRE, " +
                "NOM_FUNCIONAL, " +
                "COD_TIPO_ELEMENTO, " +
                "ID_SECUENCIAL_INVENTARIO ";
        }
        sQueryInst += " FROM CENBDE_V_ELEMENTOS " +
                "WHERE ID_SECUENCIAL_EMPRESA = "+ lCod_empresa + " ";
        // The hierarchical walk goes upward. It starts at every node of the module and follows
        // COD_FUNCIONAL_PADRE to COD_FUNCIONAL. Oracle applies the WHERE condition on
        // ID_SECUENCIAL_EMPRESA after the walk, so ancestors of another company are still passed
        // through but left out of the rows.
        if (!bInd_empresa){
            // si no es por empresa ...
            sQueryInst += "START WITH " +
                "ID_SECUENCIAL_ELEMENTOS IN " +
                "( SELECT ID_BDI_INST " +
                "FROM CENOPE_BDI_REL_MOD_INST " +
                "WHERE ID_COMUN_MODULOS = "+lCod_modulo+" ) "+
                " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                " ORDER BY NUM_NIVEL ";
        }else{
            // si es por empresa.
            // solo se incluyen los elementos que esten tb en el modulo
            sQueryInst += "AND ID_SECUENCIAL_ELEMENTOS IN " +
                "( SELECT ID_BDI_INST " +
                "FROM CENOPE_BDI_REL_MOD_INST " +
                "WHERE ID_COMUN_MODULOS = "+lCod_modulo+" ) ";
        }
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        lnumeroHijos =  lstChildCols.size();
        // By company, vLista receives the first column of every row. With bInd_completo the
        // returned list is the query's own result list, not a copy.
        if (bInd_empresa){
            // si es por empresa, en la salida van los registros de los hijos
            if (bInd_completo)
                aListaRes = lstChildCols;
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                for(int g = 0;g < lnumeroHijos;g++){
                    reg = (RegOutBD)lstChildCols.get(g);
                    // vLista is appended to and never cleared; it receives Strings here and in the
                    // module branch.
                    vLista.add(reg.getString());
                }
            }
        } else {
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                
                // se recogen los nodos del modulo
                sQueryTmp = new String("SELECT ID_BDI_INST ") +
                    "FROM CENOPE_BDI_REL_MOD_INST " +
                    "WHERE ID_COMUN_MODULOS = "+lCod_modulo;
                // Module membership is loaded once into vListaAux as Long values, so findNodoRef
                // can test each row without another query.
                lstChildColsAux = DynamicQueryObject.executeTempSentence(conn,sQueryTmp,false);
                lnumeroHijosAux =  lstChildColsAux.size();
                if (lnumeroHijosAux > 0){
                    // si tiene hijos ...
                    for(int k = 0;k < lnumeroHijosAux;k++){
                        regAux = (RegOutBD)lstChildColsAux.get(k);
                        vListaAux.addElement(new Long(regAux.getString()));
                    }
                }
                
                // One pass over the upward walk, sorted by NUM_NIVEL. Nothing is taken until the
                // row of lCod_nodo_orig appears. After it, a row is kept only when its parent code
                // is already in vListaParent, so the pass depends on every parent sorting before
                // its children. If lCod_nodo_orig is not among the rows, vLista gets nothing and
                // the returned list stays empty.
                for(int g = 0;g < lnumeroHijos;g++){
                    // se recogen los datos del hijo
                    reg = (RegOutBD)lstChildCols.get(g);
                    // The four getString calls take the first four SELECT columns in order:
                    // NUM_NIVEL, ID_SECUENCIAL_ELEMENTOS, COD_FUNCIONAL and COD_FUNCIONAL_PADRE.
                    // Reordering the SELECT list above changes what these variables hold.
                    iNumNivel   = Integer.parseInt(reg.getString());
                    lIdSecElem  = Long.parseLong(reg.getString());
                    sCodFunc    = reg.getString();
                    sCodFuncPadre = reg.getString();
                    
                    if (bNodoOrig == true){
                        // Si ya he pasado por el NodoOrigen...
                        if (iNumNivel >= iNumNivelRef){
                            // si el nivel es mayor o igual
                            iNumNivelRef=iNumNivel;
                            // The code is recorded as a parent before the module check below. An
                            // intermediate node outside the module therefore still links its
                            // descendants to the origin, but only module nodes reach vLista.
                            if (findParent(vListaParent,sCodFuncPadre)){
                                // el funcional padre esta en la lista...
                                // este nodo hijo es padre de otros hijos
                                vListaParent.addElement(sCodFunc);
                                
                                // el sec es de referencia...
                                if (findNodoRef(vListaAux,lIdSecElem)){
                                    vLista.addElement(Long.toString(lIdSecElem));
                                    if (bInd_completo){
                                        // se cogen todos los datos del registro
                                        aListaRes.add(reg);
                                    }
                                }
                            }
                        }
                    } else {
                        // si es el nodo origen
                        if (lIdSecElem==lCod_nodo_orig){
                            // Si es el nodo origen
                            iNumNivelRef=iNumNivel++;
                            bNodoOrig=true;
                            if (findNodoRef(vListaAux,lIdSecElem)){
                                vLista.addElement(Long.toString(lIdSecElem));
                                if (bInd_completo){
                                    // se cogen todos los datos del registro
                                    aListaRes.add(reg);
                                }
                            }
                            vListaParent.addElement(sCodFunc);
                        }
                    }
                }
            }
        }
        return aListaRes;
        
    }
    public static ArrayList getNodosRef(Connection conn,
                                        boolean bInd_completo,boolean bInd_empresa,
                                        long lCod_empresa,long lCod_nodo_orig,long lCod_modulo,
                                        Vector vLista,long lIdArbolVirtual)
    throws BusinessRuleException, SQLException{
        
        // Virtual-tree form of getNodosRef. The walk runs over CENBDT_ARBOL_VIRTUAL_ELEM of tree
        // lIdArbolVirtual, upward from the module's elements through ID_ELEM_ARBOL_PADRE. The
        // company is 1 in the SQL text.
        String sQueryInst = null;
        String sQueryTmp = null;
        ArrayList aListaRes = new ArrayList();
        Vector vListaParent = new Vector();
        Vector vListaAux = new Vector();
        ArrayList lstViewCols = null;
        ArrayList lstChildCols = null;
        ArrayList lstChildColsAux = null;
        RegOutBD reg = null;
        RegOutBD regAux = null;
        long lnumeroHijos = 0;
        long lIdSecElem = 0;
        long lnumeroHijosAux = 0;
        int iNumNivel = 0;
        int iNumNivelRef = 0;
        boolean bNodoOrig = false;
        String sCodFunc = null;
        String sCodFuncPadre = null;
        
        Vector vecResults                = new Vector();
        ArrayList lstAreaCols                = new ArrayList();
        
        // Column order matters: the loop reads NUM_NIVEL, ID_ELEMENTO, ID_ELEM_ARBOL and
        // ID_ELEM_ARBOL_PADRE as its first four values. Each descriptive column is a scalar
        // subquery on CENBDE_V_ELEMENTOS keyed by ID_ELEMENTO.
        sQueryInst = new String("SELECT distinct((SELECT NUM_NIVEL FROM CENBDE_V_ELEMENTOS ") +
            "WHERE ID_SECUENCIAL_ELEMENTOS = CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO))"+
            " NUM_NIVEL,ID_ELEMENTO ,ID_ELEM_ARBOL, ID_ELEM_ARBOL_PADRE," +
            "ID_ELEMENTO ,ID_ELEM_ARBOL, ID_ELEM_ARBOL_PADRE,(SELECT NOM_FUNCIONAL FROM " +
            "CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO)" +
            " NOM_FUNCIONAL,(SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS WHERE " +
            "ID_SECUENCIAL_ELEMENTOS = CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO) COD_TIPO_ELEMENTO," +
            "(SELECT ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS ="+
            " CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO) ID_SECUENCIAL_INVENTARIO" +
            ",(SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO) COD_FUNCIONAL" +
            ",(SELECT COD_FUNCIONAL_PADRE FROM CENBDE_V_ELEMENTOS WHERE" +
            " ID_SECUENCIAL_ELEMENTOS = CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO) COD_FUNCIONAL_PADRE" +
            " FROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE" +
            " (SELECT ID_SECUENCIAL_EMPRESA FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = " +
            "CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO) = 1  "+
            "AND ID_ARBOL = "+lIdArbolVirtual+" START WITH " +
            "ID_ELEMENTO IN ( SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST " +
            "WHERE ID_COMUN_MODULOS = "+lCod_modulo+" )  "+
            "CONNECT BY PRIOR ID_ELEM_ARBOL_PADRE = ID_ELEM_ARBOL  ";
        // ORDER BY 1 sorts on NUM_NIVEL, which the single-pass loop needs so that parents come
        // before children.
        sQueryInst +=  "ORDER BY 1";
        
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        lnumeroHijos =  lstChildCols.size();
        if (bInd_empresa){
            // si es por empresa.
            if (bInd_completo)
                aListaRes = lstChildCols;
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                for(int g = 0;g < lnumeroHijos;g++){
                    reg = (RegOutBD)lstChildCols.get(g);
                    vLista.add(reg.getString());                    
                }
            }
        } else {
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                
                // se recogen los nodos del modulo
                sQueryTmp = new String("SELECT ID_BDI_INST ") +
                    "FROM CENOPE_BDI_REL_MOD_INST " +
                    "WHERE ID_COMUN_MODULOS = "+lCod_modulo;
                lstChildColsAux = DynamicQueryObject.executeTempSentence(conn,sQueryTmp,false);
                lnumeroHijosAux =  lstChildColsAux.size();
                if (lnumeroHijosAux > 0){
                    // si tiene hijos ...
                    for(int k = 0;k < lnumeroHijosAux;k++){
                        regAux = (RegOutBD)lstChildColsAux.get(k);
                        vListaAux.addElement(new Long(regAux.getString()));
                    }
                }
                
                for(int g = 0;g < lnumeroHijos;g++){
                    // se recogen los datos del hijo
                    reg = (RegOutBD)lstChildCols.get(g);
                    // In this variant sCodFunc and sCodFuncPadre hold virtual-tree node ids,
                    // ID_ELEM_ARBOL and ID_ELEM_ARBOL_PADRE. Parent matching therefore follows the
                    // virtual tree, not functional codes. This query applies no NVL to
                    // ID_ELEM_ARBOL_PADRE.
                    iNumNivel   = Integer.parseInt(reg.getString());
                    lIdSecElem  = Long.parseLong(reg.getString());
                    sCodFunc    = reg.getString();
                    sCodFuncPadre = reg.getString();
                    
                    if (bNodoOrig == true){
                        // Si ya he pasado por el NodoOrigen...
                        if (iNumNivel >= iNumNivelRef){
                            // si el nivel es mayor o igual
                            iNumNivelRef=iNumNivel;
                            if (findParent(vListaParent,sCodFuncPadre)){
                                // el funcional padre esta en la lista...
                                // este nodo hijo es padre de otros hijos
                                vListaParent.addElement(sCodFunc);
                                if (findNodoRef(vListaAux,lIdSecElem)){
                                    vLista.addElement(Long.toString(lIdSecElem));
                                    if (bInd_completo){
                                        aListaRes.add(reg);
                                    }
                                }
                            }
                        }
                    } else {
                        // si es el nodo origen
                        if (lIdSecElem==lCod_nodo_orig){
                            // Si es el nodo origen
                            iNumNivelRef=iNumNivel++;
                            bNodoOrig=true;
                            if (findNodoRef(vListaAux,lIdSecElem)){
                                vLista.addElement(Long.toString(lIdSecElem));
                                if (bInd_completo){
                                    aListaRes.add(reg);
                                }
                            }
                            vListaParent.addElement(sCodFunc);
                        }
                    }
                }
            }
        }
        return aListaRes;
    }
    /**
     * Obtiene los nodos elementos que son de referencia para uno o varios módulos.
     * Sólo se incluyen aquellos hijos como posibles referentes que también estén asociados a los módulos en cuestión.
     *
     * @param conn conexión a la base de datos
     * @param bInd_completo Inidicador para sacar datos completos
     * @param bInd_empresa Inidicador para búsqueda desde la empresa
     * @param lCod_empresa Id secuencial de la empresa
     * @param lCod_nodo_orig Código del nodo sobre el que se estudia su referente
     * @param lCod_modulos Códigos de los módulos para los que buscar referente
     * @param vLista Lista de los nodos de referencia encontrados
     * @throws BusinessRuleException
     * @throws SQLException
     * @return Lista con los registros de todos los nodos con sus correspondientes características
     */
    public static ArrayList getNodosRef(Connection conn,
                                        boolean bInd_completo,boolean bInd_empresa,
                                        long lCod_empresa,long lCod_nodo_orig,long[] lCod_modulos,
                                        Vector vLista)
    throws BusinessRuleException, SQLException{
        // Multi-module form of getNodosRef. A node qualifies when it belongs to any module in
        // lCod_modulos, both for the start set and for vListaAux.
        String sQueryInst = null;
        String sQueryTmp = null;
        ArrayList aListaRes = new ArrayList();
        Vector vListaParent = new Vector();
        // lista de nodos que se referencian a los modulos
        // Solo se incluyen como nodos de referencia los que pertenezcan a la vez a los mismos modulos
        Vector vListaAux = new Vector();
        
        ArrayList lstChildCols = null;
        ArrayList lstChildColsAux = null;
        RegOutBD reg = null;
        RegOutBD regAux = null;
        long lnumeroHijos = 0;
        long lIdSecElem = 0;
        long lnumeroHijosAux = 0;
        int iNumNivel = 0;
        int iNumNivelRef = 0;
        boolean bNodoOrig = false;
        String sCodFunc = null;
        String sCodFuncPadre = null;
        String strWhereIn="";
        
        // Builds a quoted, comma-separated list for IN. Example: {3, 7} gives " '3', '7'," and the
        // substring below drops the trailing comma, leaving " '3', '7'".
        for(int i=0;i<lCod_modulos.length;i++){
            strWhereIn += " '" + lCod_modulos[i] + "'," ;
        }
        // An empty lCod_modulos leaves strWhereIn empty, and substring(0, -1) then throws
        // StringIndexOutOfBoundsException, so at least one module is required.
        strWhereIn = strWhereIn.substring(0, strWhereIn.length()-1);
        
        if (!bInd_empresa){
            // si no es por empresa ...
            sQueryInst = new String("SELECT distinct(NUM_NIVEL) , ID_SECUENCIAL_ELEMENTOS , ") +
                "COD_FUNCIONAL, COD_FUNCIONAL_PADRE, ID_SECUENCIAL_ELEMENTOS ";
        }else{
            // si es por empresa ...
            if (bInd_completo) sQueryInst = new String("SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_ELEMENTOS ");
            else sQueryInst = new String("SELECT ID_SECUENCIAL_ELEMENTOS ");
        }
        if (bInd_completo){
            // si el ind_completo
            sQueryInst += ", COD_FUNCIONAL, " +
                "COD_FUNCIONAL_PADRE, " +
                "NOM_FUNCIONAL, " +
                "COD_TIPO_ELEMENTO, " +
                "ID_SECUENCIAL_INVENTARIO ";
        }
        sQueryInst += " FROM CENBDE_V_ELEMENTOS " +
            "WHERE ID_SECUENCIAL_EMPRESA = "+ lCod_empresa + " ";
        if (!bInd_empresa){
            // si no es por empresa ...
            sQueryInst += "START WITH " +
                "ID_SECUENCIAL_ELEMENTOS IN " +
                "( SELECT ID_BDI_INST " +
                "FROM CENOPE_BDI_REL_MOD_INST " +
                "WHERE ID_COMUN_MODULOS IN ("+strWhereIn+") ) "+
                " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
                " ORDER BY NUM_NIVEL ";
        }else{
            // si es por empresa.
            // solo se incluyen los elementos que esten tb en los modulos
            sQueryInst += "AND ID_SECUENCIAL_ELEMENTOS IN " +
                "( SELECT ID_BDI_INST " +
                "FROM CENOPE_BDI_REL_MOD_INST " +
                "WHERE ID_COMUN_MODULOS IN ("+strWhereIn+") ) ";
        }
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        lnumeroHijos =  lstChildCols.size();
        if (bInd_empresa){
            // si es por empresa, en la salida van los registros de los hijos
            if (bInd_completo)
                aListaRes = lstChildCols;
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                for(int g = 0;g < lnumeroHijos;g++){
                    reg = (RegOutBD)lstChildCols.get(g);
                    vLista.add(reg.getString());
                }
            }
        } else {
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                
                // se recogen los nodos de los modulos
                sQueryTmp = new String("SELECT ID_BDI_INST ") +
                    "FROM CENOPE_BDI_REL_MOD_INST " +
                    "WHERE ID_COMUN_MODULOS IN ("+strWhereIn+")";
                lstChildColsAux = DynamicQueryObject.executeTempSentence(conn,sQueryTmp,false);
                lnumeroHijosAux =  lstChildColsAux.size();
                if (lnumeroHijosAux > 0){
                    // si tiene hijos ...
                    for(int k = 0;k < lnumeroHijosAux;k++){
                        regAux = (RegOutBD)lstChildColsAux.get(k);
                        vListaAux.addElement(new Long(regAux.getString()));
                    }
                }
                
                for(int g = 0;g < lnumeroHijos;g++){
                    // se recogen los datos del hijo
                    reg = (RegOutBD)lstChildCols.get(g);
                    // Reads the first four columns in SELECT order, as in the single-module form.
                    iNumNivel   = Integer.parseInt(reg.getString());
                    lIdSecElem  = Long.parseLong(reg.getString());
                    
                    sCodFunc    = reg.getString();
                    sCodFuncPadre = reg.getString();
                    
                    
                    if (bNodoOrig == true){
                        // Si ya he pasado por el NodoOrigen...
                        if (iNumNivel >= iNumNivelRef){
                            // si el nivel es mayor o igual
                            iNumNivelRef=iNumNivel;
                            if (findParent(vListaParent,sCodFuncPadre)){
                                // el funcional padre esta en la lista...
                                // este nodo hijo es padre de otros hijos
                                vListaParent.addElement(sCodFunc);
                                if (findNodoRef(vListaAux,lIdSecElem)){
                                    vLista.addElement(Long.toString(lIdSecElem));
                                    if (bInd_completo){
                                        aListaRes.add(reg);
                                    }
                                }
                            }
                        }
                    } else {
                        // si es el nodo origen
                        if (lIdSecElem==lCod_nodo_orig){
                            // Si es el nodo origen
                            iNumNivelRef=iNumNivel++;
                            bNodoOrig=true;
                            if (findNodoRef(vListaAux,lIdSecElem)){
                                vLista.addElement(Long.toString(lIdSecElem));
                                if (bInd_completo){
                                    aListaRes.add(reg);
                                }
                            }
                            vListaParent.addElement(sCodFunc);
                        }
                    }
                }
            }
        }
        return aListaRes;
        
    }
    
    /**
     * Devuelve los elementos de un arbol para el módulo del parámetro.
     * @param conn conexión a la base de datos
     * @param bInd_empresa Inidicador para búsqueda desde la empresa
     * @param lCod_empresa Id secuencial de la empresa
     * @param lCod_nodo_orig Código del nodo sobre el que se estudia su referente
     * @param lCod_modulo Código del módulo para el que buscar referente
     * @param data datos de salida
     * @throws BusinessRuleException
     * @throws SQLException
     */
    public static boolean getNodosRefArbol(Connection conn,
                                           boolean bInd_empresa,long lCod_empresa,long lCod_nodo_orig,long lCod_modulo,
                                           CenOpeArbolData data)
    throws BusinessRuleException, SQLException{
        // Fills data with the tree rows for the module around lCod_nodo_orig and always returns
        // true. Without bInd_empresa only the origin and its accepted descendants are kept, each
        // as a full record, whether or not it is a module node.
        String sQueryInst = null;
        String sQueryTmp = null;
        ArrayList aListaRes = new ArrayList();
        Vector vListaParent = new Vector();
        Vector vListaAux = new Vector();
        
        ArrayList lstViewCols = null;
        ArrayList lstChildCols = null;
        ArrayList lstChildColsAux = null;
        RegOutBD reg = null;
        RegOutBD regAux = null;
        long lnumeroHijos = 0;
        long lIdSecElem = 0;
        long lnumeroHijosAux = 0;
        long lMax_Nivel = 0;
        int iNumNivel = 0;
        int iNumNivelRef = 0;
        boolean bNodoOrig = false;
        String sCodFunc = null;
        String sCodFuncPadre = null;
        
        // Bounds the downward search for start nodes: only module nodes reached from
        // lCod_nodo_orig through levels below this value start the upward walk.
        lMax_Nivel = CenOpeShared.getOpeLevelNodes();
        
        if (!bInd_empresa){
            // si no es por empresa ...
            sQueryInst = new String("SELECT distinct(a.NUM_NIVEL) , a.ID_SECUENCIAL_ELEMENTOS , ") +
                "a.COD_FUNCIONAL, a.COD_FUNCIONAL_PADRE, a.ID_SECUENCIAL_ELEMENTOS ";
        }else{
            // si es por empresa ...
            sQueryInst = new String("SELECT distinct(a.ID_SECUENCIAL_ELEMENTOS) ");
        }
        // After the leading columns every row carries ES_EMPRESA, COD_FUNCIONAL, NOM_FUNCIONAL,
        // COD_FUNCIONAL_PADRE, NUM_NIVEL and the parent's element id, in that order. The parent id
        // is 0 when no element of the company has the parent code.
        sQueryInst += ",  a.ES_EMPRESA, a.COD_FUNCIONAL, " +
            "a.NOM_FUNCIONAL, " +
            "a.COD_FUNCIONAL_PADRE, " +
            "a.NUM_NIVEL, "+
            "nvl((select id_secuencial_elementos from cenbde_elementos b " +
            "where b.ID_SECUENCIAL_EMPRESA = "+lCod_empresa+ " "+
            "and b.cod_funcional = a.cod_funcional_padre),0) as id_padre ";
        
        // Se añade el icono
        sQueryInst += ", (select icono from cenbde_tipo_elemento where cod_tipo_elemento = " +
            "a.cod_tipo_elemento) as icono ";
       
        // Se añade el area
        sQueryInst +=  ", (select id_secuencial_elementos as area from cenbde_elementos where cod_tipo_elemento = (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA') start with id_secuencial_elementos = a.id_secuencial_elementos connect by prior cod_funcional_padre = cod_funcional) as area ";
       
        //Añado el tipo de elemento del elemento
        sQueryInst += ", a.COD_TIPO_ELEMENTO as tipo_elem";
        
        //Añadir estados
        sQueryInst += ", nvl(a.cod_estado_activo, 0), nvl(a.cod_estado_disponible,0)," +
            " nvl(a.cod_estado_borrado,0) ,"+
            " ( select cod_inventario from cenbde_inventario " +
            " where id_secuencial_inventario = a.id_secuencial_inventario ) as cod_inventario," +
            " (select nom_inventario from cenbde_inventario " +
            " where id_secuencial_inventario = a.id_secuencial_inventario ) as nom_inventario,"+
            " a.item_f as item_f, " + 
            "(select item from cenbde_inventario " +
            " where id_secuencial_inventario = a.id_secuencial_inventario) as item";
        
        // The area, inventory and icon columns are scalar subqueries, so each must return at most
        // one row per element; Oracle raises an error otherwise. The area is the element of the
        // area type met on the walk up from the row's element, the element itself included.
        sQueryInst = sQueryInst + " FROM CENBDE_V_ELEMENTOS a " +
            "WHERE a.ID_SECUENCIAL_EMPRESA = "+ lCod_empresa + " ";
        
        // Oracle applies WHERE after CONNECT BY, so inactive ancestors are still walked through
        // but are not returned.
        sQueryInst += " AND a.COD_ESTADO_ACTIVO = 1 ";
        // VIGENTE = 1 is appended after the nested element walk has closed. It therefore filters
        // the CENOPE_BDI_REL_MOD_INST subquery, not the element rows.
        String strFiltrarVigentes = "";
        if (data.getVigentes())
            strFiltrarVigentes = " AND VIGENTE = 1";
        
        // Start nodes are module nodes that also lie under lCod_nodo_orig within lMax_Nivel. From
        // each one the walk climbs to the root, so the rows are the union of their ancestor
        // chains.
        sQueryInst += "START WITH a.ID_SECUENCIAL_ELEMENTOS IN " +
            "( SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = " + lCod_modulo + " AND ID_BDI_INST IN " +
            "( SELECT d.ID_SECUENCIAL_ELEMENTOS FROM " +
            "CENBDE_V_ELEMENTOS d WHERE d.ID_SECUENCIAL_EMPRESA = "+ lCod_empresa + " " +
            "START WITH " +
            "d.ID_SECUENCIAL_ELEMENTOS = " + lCod_nodo_orig + " " +
            "CONNECT BY PRIOR d.COD_FUNCIONAL = d.COD_FUNCIONAL_PADRE AND NUM_NIVEL < " + lMax_Nivel + ")" + strFiltrarVigentes + ")" +
            "CONNECT BY PRIOR a.COD_FUNCIONAL_PADRE = a.COD_FUNCIONAL";
      
        // Column 1 is NUM_NIVEL in this layout but ID_SECUENCIAL_ELEMENTOS in the by-company
        // layout, which is why the other branch sorts by name.
        if (!bInd_empresa){
            sQueryInst +=  " ORDER BY 1, a.NOM_FUNCIONAL ";
        } else {
            sQueryInst +=  " ORDER BY NUM_NIVEL, NOM_FUNCIONAL ";
        }
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        lnumeroHijos =  lstChildCols.size();
        // By company the rows are handed over as returned, with no filtering by origin.
        if (bInd_empresa){
            // si es por empresa.
            aListaRes = lstChildCols;
            
        } else {
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                
                // se recogen los nodos del modulo
                sQueryTmp = new String("SELECT ID_BDI_INST ") +
                    "FROM CENOPE_BDI_REL_MOD_INST " +
                    "WHERE ID_COMUN_MODULOS = "+lCod_modulo;
                lstChildColsAux = DynamicQueryObject.executeTempSentence(conn,sQueryTmp,false);
                lnumeroHijosAux =  lstChildColsAux.size();
                if (lnumeroHijosAux > 0){
                    // si tiene hijos ...
                    for(int k = 0;k < lnumeroHijosAux;k++){
                        regAux = (RegOutBD)lstChildColsAux.get(k);
                        vListaAux.addElement(new Long(regAux.getString()));
                    }
                }
                
                // Same single pass as getNodosRef; it relies on the NUM_NIVEL ordering to put
                // parents first.
                for(int g = 0;g < lnumeroHijos;g++){
                    // se recogen los datos del hijo
                    reg = (RegOutBD)lstChildCols.get(g);
                    iNumNivel   = Integer.parseInt(reg.getString());
                    lIdSecElem  = Long.parseLong(reg.getString());
                    sCodFunc    = reg.getString();
                    sCodFuncPadre = reg.getString();
                    
                    if (bNodoOrig == true){
                        // Si ya he pasado por el NodoOrigen...
                        if (iNumNivel >= iNumNivelRef){
                            // si el nivel es mayor o igual
                            iNumNivelRef=iNumNivel;
                            if (findParent(vListaParent,sCodFuncPadre)){
                                // el funcional padre esta en la lista...
                                // este nodo hijo es padre de otros hijos
                                vListaParent.addElement(sCodFunc);
                                aListaRes.add(reg);
                            }
                        }
                    } else {
                        // si es el nodo origen
                        if (lIdSecElem==lCod_nodo_orig){
                            // Si es el nodo origen
                            iNumNivelRef=iNumNivel++;
                            bNodoOrig=true;
                            aListaRes.add(reg);
                            vListaParent.addElement(sCodFunc);
                        }
                    }
                }
            }
        }
        data.setSalida(aListaRes);
        return true;
    }
    
    /**
     * Devuelve los elementos de un arbol virtual para el módulo del parámetro.
     * @param conn conexión a la base de datos
     * @param bInd_empresa Inidicador para búsqueda desde la empresa
     * @param lCod_empresa Id secuencial de la empresa
     * @param lCod_nodo_orig Código del nodo sobre el que se estudia su referente
     * @param lCod_modulo Código del módulo para el que buscar referente
     * @param data datos de salida
     * @param lArbol código del arbol
     * @throws BusinessRuleException
     * @throws SQLException
     */
    public static boolean getNodosRefArbol(Connection conn,
                                           boolean bInd_empresa,long lCod_empresa,long lCod_nodo_orig,
                                           long lCod_modulo,CenOpeArbolData data, long lArbol)
    throws BusinessRuleException, SQLException{
        // Virtual-tree form of the method above. Rows come from tree lArbol, start at the module's
        // elements and climb through ID_ELEM_ARBOL_PADRE. The start set is not restricted to the
        // origin; only the loop below narrows to the origin's descendants.
        String sQueryInst = null;
        String sQueryTmp = null;
        ArrayList aListaRes = new ArrayList();
        Vector vListaParent = new Vector();
        Vector vListaAux = new Vector();
        
        ArrayList lstViewCols = null;
        ArrayList lstChildCols = null;
        ArrayList lstChildColsAux = null;
        RegOutBD reg = null;
        RegOutBD regAux = null;
        long lnumeroHijos = 0;
        long lIdSecElem = 0;
        long lnumeroHijosAux = 0;
        long lMax_Nivel = 0;
        int iNumNivel = 0;
        int iNumNivelRef = 0;
        boolean bNodoOrig = false;
        String sCodFunc = null;
        String sCodFuncPadre = null;
        
        lMax_Nivel = CenOpeShared.getOpeLevelNodes();
        
        //Recorremos el arbol virtual hacia arriba desde los nodos de referencia del modulo, solo elementos activos
       
        sQueryInst = new String("SELECT distinct((SELECT NUM_NIVEL FROM CENBDE_V_ELEMENTOS ")+
            "WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_ELEMENTO)) NUM_NIVEL," +
            " A.ID_ELEMENTO , " +
            " A.ID_ELEM_ARBOL, " +
            " NVL(A.ID_ELEM_ARBOL_PADRE,0), " +
            "A.ID_ELEMENTO , " +
            "  (SELECT ES_EMPRESA FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS " +
            "= A.ID_ELEMENTO) ES_EMPRESA, "+
            "A.ID_ELEM_ARBOL, "+
            " (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_ELEMENTO) NOM_FUNCIONAL," +
            " NVL(A.ID_ELEM_ARBOL_PADRE,0), " +
            " (SELECT NUM_NIVEL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_ELEMENTO) NUM_NIVEL," +
            " NVL(A.ID_ELEMENTO_PADRE,0) ID_PADRE  , " +
            "(select icono from cenbde_tipo_elemento where cod_tipo_elemento = " +
            " (select b.cod_tipo_elemento from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento)) as icono , " +
            // id area
            "(select b.id_secuencial_elementos as area from cenbde_elementos b where b.cod_tipo_elemento = " +
            "(select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA')  " +
            "start with id_secuencial_elementos = a.id_elemento " +
            " connect by prior b.cod_funcional_padre = b.cod_funcional) as area , "+
            //Añado el tipo de elemento del elemento
            "(select b.COD_TIPO_ELEMENTO from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento)  as tipo_elem";
        
        //Añadir estados
        sQueryInst += ", nvl((select b.cod_estado_activo from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento), 0) as cod_estado_activo," +
            " nvl((select b.cod_estado_disponible from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento), 0) as cod_estado_disponible," +
            " nvl((select b.cod_estado_borrado from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento), 0) as cod_estado_borrado,"+
            " ( select cod_inventario from cenbde_inventario " +
            " where id_secuencial_inventario = (select b.id_secuencial_inventario from cenbde_elementos b " +
            "where b.id_secuencial_elementos = a.id_elemento)) as cod_inventario," +
            " (select nom_inventario from cenbde_inventario " +
            " where id_secuencial_inventario = (select b.id_secuencial_inventario from cenbde_elementos b " +
            "where b.id_secuencial_elementos = a.id_elemento)) as nom_inventario,"+
            " (select b.item_f from cenbde_elementos b " +
            "where b.id_secuencial_elementos = a.id_elemento) as item_f, "+
            "(select item from cenbde_inventario " +
            " where id_secuencial_inventario = (select b.id_secuencial_inventario from cenbde_elementos b " +
            "where b.id_secuencial_elementos = a.id_elemento)) as item";
        
        // The company and active-state filters sit in WHERE, which Oracle applies after the walk,
        // so inactive tree nodes are still passed through on the way up.
        sQueryInst += " FROM CENBDT_ARBOL_VIRTUAL_ELEM A " +
            " WHERE (SELECT ID_SECUENCIAL_EMPRESA FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_ELEMENTO) = "+lCod_empresa+
            " AND (SELECT COD_ESTADO_ACTIVO FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = A.ID_ELEMENTO) = 1";
        sQueryInst += " AND A.ID_ARBOL = "+lArbol;
        
        sQueryInst += " START WITH A.ID_ELEMENTO IN ( SELECT ID_BDI_INST "+
            "\t \t\t\t\t\t\t   \t      FROM CENOPE_BDI_REL_MOD_INST"+
            "\t\t\t\t\t\t\t\t\t WHERE ID_COMUN_MODULOS =" + lCod_modulo + ")"+
            " CONNECT BY PRIOR A.ID_ELEM_ARBOL_PADRE = A.ID_ELEM_ARBOL" ;
        // Both branches sort on NUM_NIVEL and then on column 8, NOM_FUNCIONAL; the loop needs the
        // level order.
        if (!bInd_empresa){
            sQueryInst +=  " ORDER BY 1, 8"; // columna 8: NOM_FUNCIONAL
        } else {
            sQueryInst +=  " ORDER BY 1, 8"; 
        }
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        lnumeroHijos =  lstChildCols.size();
        if (bInd_empresa){
            // si es por empresa.
            aListaRes = lstChildCols;
        } else {
            if (lnumeroHijos > 0){
                // si tiene hijos ...
                
                // se recogen los nodos del modulo
                sQueryTmp = new String("SELECT ID_BDI_INST ") +
                    "FROM CENOPE_BDI_REL_MOD_INST " +
                    "WHERE ID_COMUN_MODULOS = "+lCod_modulo;
                lstChildColsAux = DynamicQueryObject.executeTempSentence(conn,sQueryTmp,false);
                lnumeroHijosAux =  lstChildColsAux.size();
                if (lnumeroHijosAux > 0){
                    // si tiene hijos ...
                    for(int k = 0;k < lnumeroHijosAux;k++){
                        regAux = (RegOutBD)lstChildColsAux.get(k);
                        vListaAux.addElement(new Long(regAux.getString()));
                    }
                }
                
                for(int g = 0;g < lnumeroHijos;g++){
                    // se recogen los datos del hijo
                    reg = (RegOutBD)lstChildCols.get(g);
                    iNumNivel   = Integer.parseInt(reg.getString());
                    lIdSecElem  = Long.parseLong(reg.getString());
                    sCodFunc    = reg.getString();
                    sCodFuncPadre = reg.getString();
                    
                    if (bNodoOrig == true){
                        // Si ya he pasado por el NodoOrigen...
                        if (iNumNivel >= iNumNivelRef){
                            // si el nivel es mayor o igual
                            iNumNivelRef=iNumNivel;
                            if (findParent(vListaParent,sCodFuncPadre)){
                                // el funcional padre esta en la lista...
                                // este nodo hijo es padre de otros hijos
                                vListaParent.addElement(sCodFunc);
                                aListaRes.add(reg);
                            }
                        }
                    } else {
                        // si es el nodo origen
                        if (lIdSecElem==lCod_nodo_orig){
                            // Si es el nodo origen
                            iNumNivelRef=iNumNivel++;
                            bNodoOrig=true;
                            aListaRes.add(reg);
                            vListaParent.addElement(sCodFunc);
                        }
                    }
                }
            }
        }
        data.setSalida(aListaRes);
        return true;
    }
    
    /**
     * Obtiene los nodos del árbol virtual por debajo del nodo origen, filtrados por tecnología
     * y hasta el nivel del tipo de elemento indicado.
     * @param conn conexión a la base de datos
     * @param bInd_empresa Inidicador para búsqueda desde la empresa
     * @param lCod_empresa Id secuencial de la empresa
     * @param lCod_nodo_orig Código del nodo origen
     * @param data datos de salida
     * @param lArbol código del arbol
     * @param lnodoInicial
     * @param strCodTecnologia código de tecnología (vacío para no filtrar)
     * @param strCaractTipoElem valor de la característica de tipo de elemento
     * @throws BusinessRuleException
     * @throws SQLException
     */
    public static boolean getNodosArbolVirtual(Connection conn,
                                               boolean bInd_empresa,long lCod_empresa,long lCod_nodo_orig,
                                               CenOpeArbolData data, long lArbol, long lnodoInicial, String strCodTecnologia, String strCaractTipoElem)
    throws BusinessRuleException, SQLException{
        // Loads into data the virtual-tree nodes above the group elements under lCod_nodo_orig in
        // tree lArbol, and always returns true. Rows are limited to levels up to the deepest
        // NUM_NIVEL of any element whose type characteristic is strCaractTipoElem, in any tree,
        // and to nodes under lCod_nodo_orig. If no element has that characteristic, max() is NULL,
        // num_nivel <= NULL is never true and the result is empty. A null strCaractTipoElem is
        // concatenated as the text null.
        String sQueryInst = null;
        ArrayList aListaRes = new ArrayList();
        ArrayList lstChildCols = null;
        long loFilterTec = 0;
        
        // Technology filter switch. A null, empty or blank-only strCodTecnologia leaves 0, and the
        // condition "or 0 = 0" then accepts any technology. Example: "AT" yields
        // "car.valor_caracteristica = 'AT' or 0 = 1".
        if(strCodTecnologia != null && !strCodTecnologia.trim().equals(""))
            loFilterTec = 1;
        
        //Recorremos el arbol (virtual) desde el nodo origen para obtener los nodos hijos que tienen elementos que son polares con grupo comun
        sQueryInst =  "select distinct(id_elemento), es_empresa, id_elem_arbol, " +
            " nom_funcional, id_elem_arbol_padre, num_nivel, id_padre, icono, area, tipo_elem, carac from " +
            "(select a.id_elemento ," +
            "(select es_empresa from cenbde_v_elementos where id_secuencial_elementos = a.id_elemento) es_empresa," +
            "a.id_elem_arbol, " +
            "(select nom_funcional from cenbde_v_elementos where id_secuencial_elementos = a.id_elemento) nom_funcional," +
            "nvl(a.id_elem_arbol_padre,0) as id_elem_arbol_padre, " +
            "(select num_nivel from cenbde_v_elementos where id_secuencial_elementos = a.id_elemento) num_nivel," +
            "nvl(a.id_elemento_padre,0) id_padre , " +
            "(select icono from cenbde_tipo_elemento where cod_tipo_elemento = " +
            " (select b.cod_tipo_elemento from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento)) as icono , " +
            "(select b.id_secuencial_elementos as area from cenbde_elementos b where b.cod_tipo_elemento =  " +
            " (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
            "   start with id_secuencial_elementos = a.id_elemento " +
            "   connect by prior b.cod_funcional_padre = b.cod_funcional) as area," +
            // tipo de elemento
            "(select b.cod_tipo_elemento from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento) as tipo_elem, " +
            "(select valor_caracteristica from cenbde_valor_carac_tipo c, cenbde_tipo_resto r,  cenbde_v_elementos e" +
            "   where   a.id_elemento = e.id_secuencial_elementos and   e.id_secuencial_inventario = c.id_secuencial_inventario and  c.id_tipo_resto = r.id_tipo_resto " +
            " and   r.cod_caracteristica= (select cte.valor from   cenbdt_global_cte cte where   cte.global_cte = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO')) " +
            "as carac "; //Añadir la caracteristica de tipo de elemento
        // Start set: descendants of lCod_nodo_orig whose type characteristic equals the
        // OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO constant. Decode returns null for any other
        // type, and "id_elem is not null" drops those. A start node must also have a technology
        // characteristic row that passes the filter, so elements without one never start the walk.
        // The outer distinct removes ids repeated by several start nodes sharing ancestors, and
        // its column list is the value order of each returned record.
        sQueryInst += "from cenbdt_arbol_virtual_elem a " +
            "where (select id_secuencial_empresa     from cenbde_v_elementos     where id_secuencial_elementos = a.id_elemento) = " + COD_EMPRESA +
            " and (select cod_estado_activo     from cenbde_v_elementos     where id_secuencial_elementos = a.id_elemento) = 1" +
            " and a.id_arbol                  = " + lArbol +
            " start with a.id_elemento in ("+
            //Obtiene los hijos que son polares a partir del nodo origen; se añade el filtro por tecnologia
            "    select id_elem " +
            "    from " +
            "    (select " +
            "        (select decode(c.valor_caracteristica,  " +
            "            (select valor " +
            "             from cenbdt_global_cte " +
            "             where global_cte = 'OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO' ), id_elemento, null) " +
            "          from cenbde_valor_carac_tipo c, cenbde_tipo_resto resto, " +
            "          cenbde_v_elementos elem " +
            "          where elem.id_secuencial_inventario = c.id_secuencial_inventario " +
            "          and c.id_tipo_resto                 = resto.id_tipo_resto " +
            "          and resto.cod_caracteristica = (select valor from cenbdt_global_cte " +
            "                                          where global_cte = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO') " +
            "          and elem.id_secuencial_elementos    = id_elemento) as id_elem " +
            "    from cenbdt_arbol_virtual_elem " +
            "    where id_arbol                   =  " + lArbol +
            "    start with id_elemento         =  "+ lCod_nodo_orig +
            "    connect by prior id_elem_arbol = id_elem_arbol_padre) " +

            //Una vez recogidos los polares se comprueba si cumplen el filtrado de tecnologia.
            //Si hay tecnologia se filtra por la tecnologia de cada polar, en caso contrario no se filtra.
            ", cenbde_valor_carac_tipo car, cenbde_tipo_resto rest, cenbde_v_elementos elem " +
            "where id_elem is not null " +
            "and car.id_secuencial_inventario = elem.id_secuencial_inventario " +
            "and elem.id_secuencial_elementos = id_elem " +
            "and car.id_tipo_resto = rest.id_tipo_resto " +
            "and rest.cod_caracteristica = (select valor " +
            "          from cenbdt_global_cte " +
            "          where global_cte = 'OPE_COD_CARACTERISTICA_TECNOLOGIA') " +
            "and (car.valor_caracteristica = '"+escapeSqlLiteral(strCodTecnologia)+"' or 0 = "+loFilterTec+" ))";
        //Filtra por tipo. El grupo pertenecera a un tipo y habrá que filtrar por ese tipo
        sQueryInst += "connect by prior a.id_elem_arbol_padre = a.id_elem_arbol) " +
            "where num_nivel <= " +
            "    (select max(nvl(num_nivel,0)) " +
            "    from cenbde_valor_carac_tipo c, cenbde_tipo_resto resto, " +
            "         cenbde_v_elementos elem " +
            "    where elem.id_secuencial_inventario = c.id_secuencial_inventario " +
            "    and c.id_tipo_resto                 = resto.id_tipo_resto " +
            "    and resto.cod_caracteristica = (select valor from cenbdt_global_cte " +
            "                where global_cte = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO') " +
            "    and c.valor_caracteristica          = '"+escapeSqlLiteral(strCaractTipoElem)+"')" +
            "    and id_elemento in (select id_elemento from cenbdt_arbol_virtual_elem " +
            //Recorre el arbol hasta el nivel correspondiente al grupo incluido.
            "              where id_arbol = "+lArbol+
            "              start with id_elemento =  "+lCod_nodo_orig+
            "              connect by prior id_elem_arbol = id_elem_arbol_padre)" +
            "order by num_nivel, nom_funcional ";
        // The full SQL text, including the technology and type values, is written at trace level.
        Log.getInstance().trace("Consulta para carga de árbol virtual: "+sQueryInst);
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        // The query's own result list goes to data without a copy.
        aListaRes = lstChildCols;
        
        data.setSalida(aListaRes);
        return true;
    }
    
    /**
     * Igual que getNodosArbolVirtual, pero incluye además como nodos de partida los elementos
     * cuyo tipo sea el de línea de alta tensión (OPE_VALOR_CARACT_TIPO_ELEMENTO_LINEA_ALTA_TENSION).
     *
     * @param conn conexión a la base de datos
     * @param bInd_empresa Inidicador para búsqueda desde la empresa
     * @param lCod_empresa Id secuencial de la empresa
     * @param lCod_nodo_orig Código del nodo origen
     * @param data datos de salida
     * @param lArbol código del arbol
     * @param lnodoInicial
     * @param strCodTecnologia código de tecnología (vacío para no filtrar)
     * @param strCaractTipoElem valor de la característica de tipo de elemento
     * @throws BusinessRuleException
     * @throws SQLException
     */
    
    public static boolean getNodosArbolVirtualDeli(Connection conn,
                                                   boolean bInd_empresa,long lCod_empresa,long lCod_nodo_orig,
                                                   CenOpeArbolData data, long lArbol, long lnodoInicial, String strCodTecnologia, String strCaractTipoElem)
    throws BusinessRuleException, SQLException{
        // Same as getNodosArbolVirtual, plus a UNION that adds start nodes. These are the elements
        // under lCod_nodo_orig in tree lArbol whose type characteristic equals
        // OPE_VALOR_CARACT_TIPO_ELEMENTO_LINEA_ALTA_TENSION. Those start nodes bypass the
        // technology filter, and UNION removes ids found by both branches. The level cap and the
        // restriction to nodes under lCod_nodo_orig still apply to every row.
        String sQueryInst = null;
        ArrayList aListaRes = new ArrayList();
        ArrayList lstChildCols = null;
        long loFilterTec = 0;
        
        // As in getNodosArbolVirtual, a blank technology disables the filter through "or 0 = 0".
        if(strCodTecnologia != null && !strCodTecnologia.trim().equals(""))
            loFilterTec = 1;
        
        //Recorremos el arbol (virtual) desde el nodo origen para obtener los nodos hijos que tienen elementos que son polares con grupo comun
        sQueryInst =  "select distinct(id_elemento), es_empresa, id_elem_arbol, " +
            " nom_funcional, id_elem_arbol_padre, num_nivel, id_padre, icono, area, tipo_elem, carac from " +
            "(select a.id_elemento ," +
            "(select es_empresa from cenbde_v_elementos where id_secuencial_elementos = a.id_elemento) es_empresa," +
            "a.id_elem_arbol, " +
            "(select nom_funcional from cenbde_v_elementos where id_secuencial_elementos = a.id_elemento) nom_funcional," +
            "nvl(a.id_elem_arbol_padre,0) as id_elem_arbol_padre, " +
            "(select num_nivel from cenbde_v_elementos where id_secuencial_elementos = a.id_elemento) num_nivel," +
            "nvl(a.id_elemento_padre,0) id_padre , " +
            "(select icono from cenbde_tipo_elemento where cod_tipo_elemento = " +
            " (select b.cod_tipo_elemento from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento)) as icono , " +
            "(select b.id_secuencial_elementos as area from cenbde_elementos b where b.cod_tipo_elemento =  " +
            " (select valor from cenbdt_global_cte where global_cte = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
            "   start with id_secuencial_elementos = a.id_elemento " +
            "   connect by prior b.cod_funcional_padre = b.cod_funcional) as area," +
            // tipo de elemento
            "(select b.cod_tipo_elemento from cenbde_elementos b where b.id_secuencial_elementos = a.id_elemento) as tipo_elem, " +
            "(select valor_caracteristica from cenbde_valor_carac_tipo c, cenbde_tipo_resto r,  cenbde_v_elementos e" +
            "   where   a.id_elemento = e.id_secuencial_elementos and   e.id_secuencial_inventario = c.id_secuencial_inventario and  c.id_tipo_resto = r.id_tipo_resto " +
            " and   r.cod_caracteristica= (select cte.valor from   cenbdt_global_cte cte where   cte.global_cte = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO')) " +
            "as carac "; //Añadir la caracteristica de tipo de elemento
        sQueryInst += "from cenbdt_arbol_virtual_elem a " +
            "where (select id_secuencial_empresa     from cenbde_v_elementos     where id_secuencial_elementos = a.id_elemento) = " + COD_EMPRESA +
            " and (select cod_estado_activo     from cenbde_v_elementos     where id_secuencial_elementos = a.id_elemento) = 1" +
            " and a.id_arbol                  = " + lArbol +
            " start with a.id_elemento in ("+
            //Obtiene los hijos que son polares a partir del nodo origen; se añade el filtro por tecnologia
            "    select id_elem " +
            "    from " +
            "    (select " +
            "        (select decode(c.valor_caracteristica,  " +
            "            (select valor " +
            "             from cenbdt_global_cte " +
            "             where global_cte = 'OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO' ), id_elemento, null)" +
            "          from cenbde_valor_carac_tipo c, cenbde_tipo_resto resto, " +
            "          cenbde_v_elementos elem " +
            "          where elem.id_secuencial_inventario = c.id_secuencial_inventario " +
            "          and c.id_tipo_resto                 = resto.id_tipo_resto " +
            "          and resto.cod_caracteristica = (select valor from cenbdt_global_cte " +
            "            where global_cte = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO') " +
            "          and elem.id_secuencial_elementos    = id_elemento) as id_elem " +
            "    from cenbdt_arbol_virtual_elem " +
            "    where id_arbol                   =  " + lArbol +
            "    start with id_elemento         =  "+ lCod_nodo_orig +
            "    connect by prior id_elem_arbol = id_elem_arbol_padre) " +

            //Una vez recogidos los polares se comprueba si cumplen el filtrado de tecnologia.
            //Si hay tecnologia se filtra por la tecnologia de cada polar, en caso contrario no se filtra.
            ", cenbde_valor_carac_tipo car, cenbde_tipo_resto rest, cenbde_v_elementos elem " +
            "where id_elem is not null " +
            "and car.id_secuencial_inventario = elem.id_secuencial_inventario " +
            "and elem.id_secuencial_elementos = id_elem " +
            "and car.id_tipo_resto = rest.id_tipo_resto " +
            "and rest.cod_caracteristica = (select valor " +
            "          from cenbdt_global_cte " +
            "          where global_cte = 'OPE_COD_CARACTERISTICA_TECNOLOGIA') " +
            "and (car.valor_caracteristica = '"+escapeSqlLiteral(strCodTecnologia)+"' or 0 = "+loFilterTec+" ) " +
            
            // UNION con los elementos de tipo linea de alta tension del arbol
            " UNION " +
            "\tSELECT ID_ELEMENTO  AS ID_ELEM " +
            "\t\tFROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE ID_ELEMENTO IN (" +
            "\tSELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_INVENTARIO IN (" +
            "\tSELECT ID_SECUENCIAL_INVENTARIO FROM  cenbde_valor_carac_tipo" +
            "\t  WHERE VALOR_CARACTERISTICA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE " +
            "                      WHERE GLOBAL_CTE = 'OPE_VALOR_CARACT_TIPO_ELEMENTO_LINEA_ALTA_TENSION')" +
            "\tAND ID_TIPO_RESTO IN (SELECT ID_TIPO_RESTO FROM " +
            "\t\tCENBDE_TIPO_RESTO WHERE COD_CARACTERISTICA = (SELECT valor" +
            "\t\t\t  FROM cenbdt_global_cte" +
            "\t\t\t  WHERE global_cte = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO'))))" +
            "    \tAND id_arbol                   =  " + lArbol +
            "    \t\tstart with id_elemento         =  "+ lCod_nodo_orig +
            "\t\t\tCONNECT BY prior id_elem_arbol = id_elem_arbol_padre ) " +
            
            "connect by prior a.id_elem_arbol_padre = a.id_elem_arbol) ";
        
        //Filtra por tipo. El grupo pertenecera a un tipo y habrá que filtrar por ese tipo
        sQueryInst += "where num_nivel <= " +
            "    (select max(nvl(num_nivel,0)) " +
            "    from cenbde_valor_carac_tipo c, cenbde_tipo_resto resto, " +
            "         cenbde_v_elementos elem " +
            "    where elem.id_secuencial_inventario = c.id_secuencial_inventario " +
            "    and c.id_tipo_resto                 = resto.id_tipo_resto " +
            "    and resto.cod_caracteristica = (select valor from cenbdt_global_cte " +
            "                where global_cte = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO') " +
            "    and c.valor_caracteristica          = '"+escapeSqlLiteral(strCaractTipoElem)+"')" +
            "    and id_elemento in (select id_elemento from cenbdt_arbol_virtual_elem " +
            //Recorre el arbol hasta el nivel correspondiente al grupo incluido.
            "              where id_arbol = "+lArbol+
            "              start with id_elemento =  "+lCod_nodo_orig+
            "              connect by prior id_elem_arbol = id_elem_arbol_padre)" +
            "order by num_nivel, nom_funcional ";
        Log.getInstance().trace("Consulta para carga de árbol virtual: "+sQueryInst);
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        aListaRes = lstChildCols;
        
        data.setSalida(aListaRes);
        return true;
    }
    
    
    /**
     * Obtiene los nodos desde el nodo origen hasta el nodo final, desde
     * el que la búsqueda es realizada. El resultado se devuelve dentro de un
     * ArrayList.
     *
     * @param conn conexión a la base de datos
     * @param lCod_empresa Id secuencial de la empresa
     * @param lCod_nodo_orig Código del nodo inicial
     * @param lCod_nodo_fin Código del nodo final
     * @param data {@link CenOpeArbolData CenOpeArbolData}
     * @throws BusinessRuleException
     * @throws SQLException
     */
    public static boolean getRootNodos(Connection conn,
                                       long lCod_empresa,long lCod_nodo_orig,long lCod_nodo_fin,
                                       CenOpeArbolData data)
    throws BusinessRuleException, SQLException{
        // Returns through data the chain between lCod_nodo_orig and lCod_nodo_fin, and always
        // returns true. The walk climbs from lCod_nodo_fin to the root and rows are sorted by
        // NUM_NIVEL. Collection starts at the row of lCod_nodo_orig and keeps every row after it.
        // If lCod_nodo_orig is neither lCod_nodo_fin nor one of its ancestors, data gets an empty
        // list.
        String sQueryInst = null;
        String sQueryTmp = null;
        ArrayList aListaRes = new ArrayList();
        Vector vListaParent = new Vector();
        
        ArrayList lstViewCols = null;
        ArrayList lstChildCols = null;
        RegOutBD reg = null;
        long lnumeroHijos = 0;
        long lIdSecElem = 0;
        long lnumeroHijosAux = 0;
        int iNumNivel = 0;
        int iNumNivelRef = 0;
        boolean bNodoOrig = false;
        String sCodFunc = null;
        String sCodFuncPadre = null;
        
        // NUM_NIVEL and ID_SECUENCIAL_ELEMENTOS come first because the loop reads them in that
        // order.
        sQueryInst = new String("SELECT NUM_NIVEL , ID_SECUENCIAL_ELEMENTOS , ") +
            "ID_SECUENCIAL_ELEMENTOS ";
        
        
        sQueryInst += ", COD_FUNCIONAL, " +
            "NOM_FUNCIONAL, " +
            "COD_FUNCIONAL_PADRE, " +
            "NUM_NIVEL ";
        
        sQueryInst += " FROM CENBDE_V_ELEMENTOS " +
            "WHERE ID_SECUENCIAL_EMPRESA = "+ lCod_empresa + " ";
        
        sQueryInst += "START WITH " +
            "ID_SECUENCIAL_ELEMENTOS = " + lCod_nodo_fin + " " +
            " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL " +
            " ORDER BY 1 ";
        
        lstChildCols = DynamicQueryObject.executeTempSentence(conn,sQueryInst,false);
        lnumeroHijos =  lstChildCols.size();
        
        if (lnumeroHijos > 0){
            for(int g = 0;g < lnumeroHijos;g++){
                reg = (RegOutBD)lstChildCols.get(g);
                iNumNivel   = Integer.parseInt(reg.getString());
                lIdSecElem  = Long.parseLong(reg.getString());
                // An upward walk from a single node is one chain, so every row after the origin is
                // kept without a parent check.
                if (bNodoOrig)
                    aListaRes.add(reg);
                else {
                    if (lIdSecElem==lCod_nodo_orig){
                        bNodoOrig=true;
                        aListaRes.add(reg);
                    }
                }
            }
        }
        data.setSalida(aListaRes);
        return true;
    }
    
    /**
     * Busca si un nodo es referente...
     * @param vLista lista de nodos referentes
     * @param lIdSecElem id sec del elemento a buscar
     * @return bRet true si lo encuentra
     */
    private static boolean findNodoRef(Vector vLista,long lIdSecElem){
        // Linear search that stops at the first match. Elements must be Long, and a null list
        // gives false.
        int iSize = 0;
        boolean bRet = false;
        
        if (vLista!=null){
            iSize = vLista.size();
            for (int a=0;a<iSize && bRet==false;a++){
                if (((Long)vLista.elementAt(a)).longValue() == lIdSecElem){
                    bRet = true;
                }
            }
        }
        return bRet;
    }
    
    /**
     * Busca si un nodo está como hijo en un vector...
     * @param vLista lista de hijos
     * @param sCodFuncPadre cod funcional del padre a buscar
     * @return bRet true si es un hijo
     */
    private static boolean findParent(Vector vLista,String sCodFuncPadre){
        // Elements of vLista must be Strings. compareTo throws NullPointerException when
        // sCodFuncPadre is null and the list is non-empty, so callers must pass non-null parent
        // codes. Stops at the first match.
        int iSize = 0;
        boolean bRet = false;
        
        if (vLista!=null){
            iSize = vLista.size();
            for (int a=0;a<iSize && bRet==false;a++){
                if (((String)vLista.elementAt(a)).compareTo(sCodFuncPadre) == 0){
                    bRet = true;
                }
            }
        }
        return bRet;
    }
    
    /**
     * Duplica las comillas simples de un valor que se concatena como literal SQL.
     * @param strValue valor a escapar
     * @return el valor escapado, o null si era null
     */
    private static String escapeSqlLiteral(String strValue){
        // Example: A'B becomes A''B, which SQL reads back as A'B inside quotes. Only quotes are
        // doubled; the caller adds the surrounding quotes. A null stays null and prints as null
        // when concatenated.
        return strValue == null ? null : strValue.replace("'", "''");
    }
    
    /**
     * Devuelve los elementos que son de referencia en un módulo determinado y que están contenidos en el árbol virtual del lIdTree
     * @param lCodModulo código del módulo (ocen_bdi_modulos)
     * @param lIdTree ID secuencial del árbol virtual al que estarían ligados
     * @param conn Conexión
     * @return nodos de referencia (lista de long)
     * @throws BusinessRuleException
     * @throws SQLException
     */
    public static Vector getNodosRefInTree(Connection conn, long lCodModulo,long lIdTree) throws BusinessRuleException, SQLException{
        // Runs with the user, profile, language and country in the static fields, which only the
        // constructor sets. Before any CenOpeComunHelper exists they are empty strings and 0.
        Vector lResult = new Vector();
        String sMethodName    = "CENOPE_ARBOL_VIRTUAL_REFERENCIA";
        GcqsQuerySystem querySystem = null;
        Vector vecArgsList    = new Vector();
        Vector vecArgs        = new Vector();
        Vector vecResults    = new Vector();
        Vector vecAux        = new Vector();
        ResultSet rset        = null;
        ResourceBundle errorBundle =null;
        
        
        
        // The locale comes from the same static fields, and the cast below requires this bundle to
        // be a CenOpeResourceBundle.
        errorBundle = ResourceBundle.getBundle(_szBundleClassName,
                                               new Locale(_strLanguage,_strCountry));
        
        
        // Argument order: tree id, then module code.
        vecArgs.addElement(String.valueOf(lIdTree));
        vecArgs.addElement(String.valueOf(lCodModulo));
        vecArgsList.addElement(vecArgs);
        try {
            querySystem = new GcqsQuerySystem(sMethodName,vecArgsList,
                                              _loUserId,
                                              _strUserName,
                                              _loProfileId,
                                              _strLanguage,
                                              _strCountry);
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults  = querySystem.getResults();
            // Obtencion de datos del ModBdi.
            vecAux      = (Vector)vecResults.elementAt(0);
            // getResults() holds one Vector per query, and index 1 of it is the ResultSet. There
            // is no size check here, so an empty result vector throws
            // ArrayIndexOutOfBoundsException.
            rset        = (ResultSet)vecAux.elementAt(1);
            
            while(rset.next()){
                long lIdSec = new Long(rset.getLong("ID_SECUENCIAL_ELEMENTOS")).longValue();
                lResult.addElement(new Long(lIdSec));
            }
            
        } catch ( GcqsQuerySystemException e ) {
            // Query-system failures leave as BusinessRuleException with code -100 and the
            // localized ErrorWhileOperatingDatabase text; SQLException passes through unchanged.
            Object[] errores = new Object[] {e.toString()};
            throw new BusinessRuleException(
                ( (CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",
                                                               errores), -100);
        } finally {
            if (querySystem!=null) querySystem.closeStatements();
            if (rset!=null) rset.close();
        }
        return lResult;
    }
    
    
    /**
     * Obtiene valor caracteristica de un elemento para un identificador de una caracteristica.
     * @param loIdSecElem, id del del elemento
     * @param loIdCharac, id de la caracteristica
     * @param conn Conexión
     * @return strValueChar Valor de la caracteristica
     * @throws SQLException
     */
    public static String getCharacValueByIdElem(long loIdSecElem, long loIdCharac, Connection conn) throws SQLException {
        // Returns null when the element does not exist or has no value for the characteristic.
        // With several matching rows only the first is used.
        String strValueChar = null;
        CenbdeElementos pElem = null;
        CenbdeValorCaracTipo pValorCarac = null;
        List lValorCarac = null;
        String strWhere = null;
        
        pElem = CenbdeElementos.read(conn, loIdSecElem);
        if (pElem != null) {
            strWhere = "id_secuencial_inventario = " + pElem.getIdSecuencialInventario() +
                " and id_tipo_resto in (select id_tipo_resto from cenbde_tipo_resto where cod_caracteristica = " +
                loIdCharac + ")";
            
            // loIdCharac is matched against cod_caracteristica through cenbde_tipo_resto.
            lValorCarac = CenbdeValorCaracTipo.search(conn, strWhere, null);
            if (!lValorCarac.isEmpty()) {
                pValorCarac = (CenbdeValorCaracTipo) lValorCarac.get(0);
                strValueChar = pValorCarac.getValorCaracteristica();
            }
        }
        return strValueChar;
    }
    
    /**
     * Método que imprime en formato String el Documento XML correspondiente al Objeto
     * Documento que se le pasa como parámetro de llamada.
     *
     * @param doc
     */
    public static void printDocument(Document doc)
    {
        // Trace-only helper that serializes doc with an identity transformer and logs it.
        // Transformer errors are logged and printed, never rethrown.
        DOMSource domSource = new DOMSource(doc);
        
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer;
        try
        {
            transformer = tf.newTransformer();
            transformer.transform(domSource, result);
            
            Log.getInstance().trace("Document is : \n" + writer.toString());
        }
        catch (TransformerConfigurationException e)
        {
            Log.getInstance().trace("There was a Configuration error while printing Document");
            e.printStackTrace();
        }
        catch (TransformerException e)
        {
            Log.getInstance().trace("There was a Transformation error while printing Document");
            e.printStackTrace();
        }
    }
    
    /**
     * Metodo para obtener si un nodo es hijo del nodo buscado.
     * @param conn La conexión con la base de datos.
     * @param parentNode El nodo padre.
     * @param childNode El nodo a buscar.
     * @return Devuelve true si (childNode) es hijo de (parentNode).
     * @throws SQLException si se produce un error relacionado con la BD.
     * @throws BusinessRuleException si se produce un error en las reglas del método.
     */
    public static boolean isNodoHanging(Connection conn, String parentNode, String childNode)   throws SQLException, BusinessRuleException {
        // Null for either node gives false. Equal strings give true without a query, so a node
        // counts as hanging from itself.
        boolean isNodoHanging = false;
        if (parentNode != null && childNode != null) {
            if (parentNode.equals(childNode)) {
                isNodoHanging = true;
            } else {
                String sMethodName = "CENBDI_BDI_INFO_HIJOS_PADRE";
                GcqsQuerySystem querySystem = null;
                Vector vecArgsList = new Vector();
                Vector vecArgs1 = new Vector();
                Vector vecArgs2 = new Vector();
                Vector vecResults = new Vector();
                Vector vecAux = new Vector();
                ResultSet rset = null;
                ResourceBundle errorBundle = null;
                
                errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(_strLanguage, _strCountry));
                
                // The method receives two argument lists, both holding parentNode.
                vecArgs1.addElement(parentNode);
                vecArgsList.addElement(vecArgs1);
                vecArgs2.addElement(parentNode);
                vecArgsList.addElement(vecArgs2);
                try {
                    querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, _loUserId, _strUserName, _loProfileId, _strLanguage, _strCountry);
                    querySystem.setConnection(conn);
                    querySystem.execute();
                    vecResults  = querySystem.getResults();
                    // Obtencion de datos del ModBdi.
                    vecAux      = (Vector)vecResults.elementAt(0);
                    rset        = (ResultSet)vecAux.elementAt(1);
                    
                    // Stops at the first match. childNode is parsed on every row, so a non-numeric
                    // childNode throws NumberFormatException as soon as any row is returned.
                    while ((rset.next()) && (!isNodoHanging)) {
                        if ((new Long(rset.getLong("ID_SECUENCIAL_ELEMENTOS"))).equals(Long.valueOf(childNode)) ) {
                            isNodoHanging = true;
                        }
                    }
                } catch ( GcqsQuerySystemException e ) {
                    Object[] errores = new Object[] {e.toString()};
                    throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);
                } finally {
                    if (querySystem!=null) querySystem.closeStatements();
                    if (rset!=null) rset.close();
                }
            }
        }
        return isNodoHanging;
    }
    
    /**
     * A partir del ExecuteObject del servicio web se obtiene el CenRqHeaderData
     * para las operaciones de BDI
     * @param object datos de entrada
     * @return rqHeaderBdi petición
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     */
    public static CenRqHeaderData getHeaderBdi(ExecuteObject object) throws InvalidRequest, CenBusinessRuleException {
        // propiedades
        ResourceBundle errorBundleBdi = null;
        // preparamos el contexto
        Request rq                    = object.getRequest();
        // The header built here carries the BDI bundle, chosen with the request's language and
        // country.
        errorBundleBdi                = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle",
                                                                 new Locale(rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode()));
        
        CenRqHeaderData rqHeaderBdi   = new CenRqHeaderData(object.getConnection(),
                                                            rq.getUser(),
                                                            rq.getProfile(),
                                                            rq.getLanguage(),
                                                            rq.getCountry());
        rqHeaderBdi.setErrBundle(errorBundleBdi);
        rqHeaderBdi.setSessionId(rq.getSessionId());
        rqHeaderBdi.setAuthorityId(rq.getSessionAuthorityId());
        return rqHeaderBdi;
    }
    
    /**
     * Busca el elemento del tipo pasado por parametro del nodo filtrado.
     * @param lIdSecElem secuencial del nodo
     * @param strCodTypeElem codigo del tipo de elemento a buscar
     * @param conn Connection
     * @return pElem, objeto de instalaciones.
     * @throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
     */
    public static CenbdeElementos getElemByLevelUp(long lIdSecElem, String strCodTypeElem, Connection conn) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
        String strCode = "";
        List vList = null;
        CenbdeElementos pElem = null;
        
        // Climbs from lIdSecElem through COD_FUNCIONAL_PADRE. START WITH includes the element
        // itself, so it is returned when it already has type strCodTypeElem. Returns null when
        // nothing on the chain matches; with several matches the first in the list is returned.
        vList = CenbdeElementos.search(conn, "COD_TIPO_ELEMENTO = '" + escapeSqlLiteral(strCodTypeElem) +"'"
                                              + " START WITH ID_SECUENCIAL_ELEMENTOS = " + lIdSecElem
                                              + " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL", "");
        if (!vList.isEmpty()) {
            pElem = (CenbdeElementos)vList.get(0);
        }
        return pElem;
    }
    
    /**
     * Metodo que informa si se esta o no aplicando los husos horarios.
     * El parametro se cogera de properties para facilitar el activar o desactivar este cambio de funcionalidad.
     *
     * @return booleano
     */
    public static final boolean getActivateHusosHorarios(){
       String properties=null;
       Boolean booConvertir = false; 
       try
       {
           // Only the exact strings "1" and "true" enable time zones; "TRUE" or " 1" give false. A
           // missing property gives false and an info log entry. If the lookup returns null
           // instead of throwing, equals raises NullPointerException.
           properties = Properties_helper.getPropertyFromNode(_PROPERTIES_PATH,_NODE_NAME);
           if(properties.equals("1") || properties.equals("true"))
           {
               booConvertir = true;               
           }
           else
           {
               booConvertir = false;               
           }
       }
       catch (NoSuchElementException elementNotFound)
       {
           booConvertir = false;          
           Log.getInstance().info("No se ha encontrado la propiedad: "+_NODE_NAME+" en "+_PROPERTIES_PATH);
       }

       return booConvertir;
    }
    
    /**
     * Obtiene la zona horaria correspondiente al nodo; si no hay ninguna, la zona horaria de referencia.
     * @param lIdNode, id del nodo sobre el que se trabaja
     * @param lUserId, id del usuario
     * @param strUserName, nombre del usuario
     * @param lProfileId, id del perfil.
     * @param strLanguage, idioma.
     * @param strCountry, pais.
     * @param conn connection
     * @return id de la zona horaria.
     * @throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
     */
    public static long getIdTimeZone(long lIdNode, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry, Connection conn) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
        String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        int intResultSize = 0;
        // -1 marks that no row was read; the reference zone from CenBdiShared then replaces it.
        long lIdTimeZone = -1;
        
        // QUERY SYSTEM
        vecArgumentsForQuery = new Vector(1);
        vecArgumentsForQuery.add(String.valueOf(lIdNode));
        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        try {
            querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, lUserId, strUserName, lProfileId, strLanguage, strCountry);
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults = querySystem.getResults();
            intResultSize = vecResults.size();
            if (intResultSize > 0) {
                Vector vecAux = (Vector)vecResults.elementAt(0);
                rs = (ResultSet)vecAux.elementAt(1);
                try {
                    if (rs.next()) {
                        // getLong returns 0 for SQL NULL, so a row with an empty zone gives 0 and
                        // skips the fallback. Only the first row is used.
                        lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
                    }
                } 
                finally {
                    // Close failures are swallowed so they do not replace the result or an
                    // exception already in flight.
                    try {
                        rs.close();
                    } catch (SQLException ex) {
                        rs = null;
                    }
                }
            }
        } 
        finally {
            try {
                querySystem.closeStatements();
            } catch (SQLException ex) {
                querySystem = null;
            }
        }
        if (lIdTimeZone == -1) {
            lIdTimeZone = CenBdiShared.getBdiIdZonaHorariaRef();
        }
        return lIdTimeZone;
    }
    
    /**
     * Obtiene nodos de referencia debajo del nodo seleccionado.
     * @param lIdNode, id del elemento a obtener los nodos de referencia.
     * @param lIdComunModulo, id del modulo que se busca
     * @param lUserId, id del usuario
     * @param strUserName, nombre del usuario
     * @param lProfileId, id del perfil.
     * @param strLanguage, idioma.
     * @param strCountry, pais.
     * @param bActivos, filtro para obtener solo elementos con estado activo
     * @param conn connection
     * @return vNodosRef, lista con los ids de los nodos de referencia.
     * @throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException
     */
    public static List getNodosRef(long lIdNode, long lIdComunModulo, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry, boolean bActivos, Connection conn) throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
        String stQuery = "CENOPE_MET_COMUN_NODO_REF_UNDER_NODE";
        Vector vecResults = null;
        Vector vecArgumentsValues = null;
        Vector vecArgumentsForQuery = null;
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        int intResultSize = 0;
        // A Vector of Long, empty when nothing is found.
        List vNodosRef = new Vector();
        long lIdSecElem = 0;
        long lIdSecInv = 0;
        String strCodFunc = null;
        String strNomFunc = null;
        String strTipoElem = null;
        String strCodEstado = null;
        
        // QUERY SYSTEM
        vecArgumentsForQuery = new Vector(2);
        // Argument order: module first, then node.
        vecArgumentsForQuery.add(String.valueOf(lIdComunModulo));
        vecArgumentsForQuery.add(String.valueOf(lIdNode));
        vecArgumentsValues = new Vector(1);
        vecArgumentsValues.add(vecArgumentsForQuery);
        try {
            querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, lUserId, strUserName, lProfileId, strLanguage, strCountry);
            querySystem.setConnection(conn);
            querySystem.execute();
            vecResults = querySystem.getResults();
            intResultSize = vecResults.size();
            if (intResultSize > 0) {
                Vector vecAux = (Vector)vecResults.elementAt(0);
                rs = (ResultSet)vecAux.elementAt(1);
                try {
                    while (rs.next()) {
                        lIdSecElem = rs.getLong("ID_SECUENCIAL_ELEMENTOS");
                        lIdSecInv = rs.getLong("ID_SECUENCIAL_INVENTARIO");
                        strCodFunc = rs.getString("COD_FUNCIONAL");
                        strNomFunc = rs.getString("NOM_FUNCIONAL");
                        strTipoElem = rs.getString("COD_TIPO_ELEMENTO");
                        strCodEstado = rs.getString("COD_ESTADO");
                        // Exact match on "001". With bActivos set, a null COD_ESTADO throws
                        // NullPointerException.
                        if ((!bActivos) || (strCodEstado.equals("001"))) {
                            vNodosRef.add(Long.valueOf(lIdSecElem));
                        }
                    }
                } 
                finally {
                    try {
                        rs.close();
                    } catch (SQLException ex) {
                        rs = null;
                    }
                }
            }
        } 
        finally {
            try {
                querySystem.closeStatements();
            } catch (SQLException ex) {
                querySystem = null;
            }
        }
        return vNodosRef;
    }
    
    /**
     * Obtiene la descripcion de un error por su codigo y su idioma
     * @param strCodError, codigo de error.
     * @param strIdioma, idioma.
     * @param conn connection
     * @return strDesError, descripcion del error.
     * @throws SQLException
     */
    public static String obtenerErrorCli(String strCodError, String strIdioma, Connection conn) throws SQLException {
        // Empty string, not null, when there is no error text for that code and language.
        String strDesError = "";
        CenbdtErrorCli pErrorCli = null;
        pErrorCli = CenbdtErrorCli.read(conn, strCodError, strIdioma);
        if (pErrorCli != null) {
            strDesError = pErrorCli.getDesError();
        }
        return strDesError;
    }
    
    /**
     * Comprueba si alguno de los elementos superiores al nodo indicado está en la lista de nodos
     * de la constante (separados por ';').
     * @param lIdNode, id del elemento desde el que se sube.
     * @param strValueCte, valor de la CTE
     * @param strCodLanguage, idioma.
     * @param strCodCountry, pais.
     * @param errorBundle
     * @param conn connection
     * @return boolean, si se ha encontrado algún nodo de la lista.
     * @throws CenBusinessRuleException
     */
    public static boolean aplicaCte(long lIdNode, String strValueCte, String strCodLanguage, String strCodCountry, ResourceBundle errorBundle, Connection conn) throws CenBusinessRuleException{
        // One argument row: the node id, then the maximum group level from CenOpeShared.
        Object[][] obQueryValue = new Object[1][2];
        Iterator iterator = null;
        Object[] record = null;
        String[] strListNodo= null;
        long lNodoPadre = 0;
        boolean boEncontrado = false;
        
        obQueryValue[0][0] = lIdNode;
        obQueryValue[0][1] = CenOpeShared.getMaxNivelElemGrupo();
        //Obtenemos el id de los elementos superiores a partir del nodo origen.
        List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE_PLUS",
                                                                "", strCodLanguage, strCodCountry,
                                                                0 , 0, errorBundle, conn);
        
        // Rows of the first query; record[0] is an ancestor id.
        List queryNumberOne = (List)vecQS.get(0);
        iterator = queryNumberOne.iterator();
        if(strValueCte != null){
            // Example: "120;340" splits into "120" and "340", each compared as a long with every
            // ancestor id. Empty parts, as in "120;;340", or spaces around numbers make new Long
            // throw NumberFormatException. A trailing ';' is dropped by split.
            strListNodo = strValueCte.split(";");
        }
        //Buscamos el nodo padre.
        if(strListNodo != null){
            // Does not stop at the first hit; the result is true if any ancestor is in the list. A
            // null strValueCte gives false.
            while (iterator.hasNext()) {
                record = (Object[])iterator.next();
                lNodoPadre = new Long(record[0].toString()).longValue();
                for(int i= 0; i < strListNodo.length; i++){
                    if(lNodoPadre == new Long(strListNodo[i]).longValue()){
                        boEncontrado=true;
                    }
                }
            }
        }
        return boEncontrado;
    }
    
    /**
     * Obtiene los elementos debajo de un nodo que sean de un determinado tipo.
     * @param rqHeaderData, datos de usuario.
     * @param idSecuencialElementos, id del elemento raiz.
     * @param sCodTipoElem, tipo de elemento buscado.
     * @return ArrayList, con la lista de identificadores de los elementos correspondientes
     * @throws SQLException, GcqsQuerySystemException
     */
    public static ArrayList<Long> getIdElemUnderNode(CenOpeRqHeaderData rqHeaderData, long idSecuencialElementos,
                                                        String sCodTipoElem) throws SQLException, GcqsQuerySystemException{
        ArrayList<Long> elementos = new ArrayList<Long>();
        Long lElemento = 0L;
        
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        String strMethod = "CENBDI_MET_COMUN_GET_ELEMENTS_UNDER_NODE_BY_TYPE";
        String strQry = "CENBDI_QRY_COMUN_GET_ELEMENTS_UNDER_NODE_BY_TYPE";
        
        try {
            Log.getInstance().info("Ejecutar método: " + strMethod);
            
            Vector vecArgumentsValues = new Vector();
            Vector vecArgumentsForQuery = null;
            
            vecArgumentsForQuery = new Vector(2);
            // Argument order: element type, then root element id.
            vecArgumentsForQuery.add(sCodTipoElem);
            vecArgumentsForQuery.add(String.valueOf(idSecuencialElementos));
            vecArgumentsValues.add(vecArgumentsForQuery);
            
            // Runs with user and profile 0 and no user name; only language and country come from
            // the header.
            querySystem = new GcqsQuerySystem(strMethod, vecArgumentsValues, 0, null, 0,
                                              rqHeaderData.getLanguage().getLanguageCode(),
                                              rqHeaderData.getCountry().getCountryCode());
            
            querySystem.setConnection(rqHeaderData.getConn());
            querySystem.execute();
        
            // Query 1.
            rs = querySystem.getResultSet(strQry);
            
            while (rs.next()) {
                lElemento = rs.getLong("ID_SECUENCIAL_ELEMENTOS");
                // getLong returns 0 for SQL NULL, so null and non-positive ids are left out.
                if (lElemento > 0) {
                    elementos.add(lElemento);
                }
            }
            
        } finally {
            
            if (querySystem != null) 
                querySystem.closeStatements();
            
            if (rs != null)
                rs.close();
        }
        
        // Devolvemos la lista de elementos hijos.
        return elementos;
    }
    
    /**
     * Comprueba si un elemento es hijo de otro.
     * @param lIdSecElemFather, id del elemento padre.
     * @param lIdSecElemSon, id del elemento hijo a comprobar.
     * @param header datos de la petición
     * @throws GcqsQuerySystemException
     * @throws SQLException
     * @return boolean, si el nodo es hijo del elemento.
     */
    public static boolean isSon(long lIdSecElemFather, long lIdSecElemSon, CenRqHeaderData header) throws GcqsQuerySystemException, SQLException {
        // Keeps IS_A_SON of the last row. getBoolean gives false for NULL, and an empty result
        // also gives false.
        List vResultQs = null;
        List vArguments = new Vector(1);
        List vArgForQuery = new Vector(1);
        String sMethodName = "CENBDI_ARBOL_ES_NODO_HIJO_BY_ID_SEC_ELEMENTOS";
        GcqsQuerySystem querySystem = null;
        ResultSet rs = null;
        boolean bHijo = false;
        
        try{
            vArgForQuery.add(Long.toString(lIdSecElemFather));
            vArgForQuery.add(Long.toString(lIdSecElemSon));
            vArguments.add(vArgForQuery);
        
            // The cast holds because vArguments is created as a Vector.
            querySystem = new GcqsQuerySystem(sMethodName, (Vector)vArguments, header.getUser().getId(), header.getUser().getName(),
                                                                    header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
                                                                    header.getCountry().getCountryCode());
            querySystem.setConnection(header.getConn());
            querySystem.execute();
            
            vResultQs = querySystem.getResults();
            if(!vResultQs.isEmpty()){
                List lAux = (Vector) vResultQs.get(0);
                if(lAux.get(1)!=null){
                    rs = (ResultSet) lAux.get(1);
                    
                    while(rs.next()){
                        bHijo = rs.getBoolean("IS_A_SON");
                    }
                    
                    if(rs!=null){
                        rs.close();
                    }
                }
            }
        }
        finally{
            if (querySystem != null) 
                querySystem.closeStatements();
        }
        return bHijo;
    }
    
}
