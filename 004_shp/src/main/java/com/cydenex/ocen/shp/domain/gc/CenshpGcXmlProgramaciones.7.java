package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDet;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcPlanifDetHora;
import com.cydenex.ocen.shp.util.CenShpShared;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * All state in this class is static. The constants are loaded once per class load and are then
 * shared by every request.
 */
public class CenshpGcXmlProgramaciones {
    
    private static Log _log = Log.getInstance();
    /**
     * Set either by initFile from the request or by init from the configured locale. Every error
     * message in this class is taken from it.
     */
    private static ResourceBundle _errorBundle = null;
    // Se marca a true en initFile
    private static boolean callManagementFile = false;
    
    /**
     * Only initFile assigns this. init leaves it untouched.
     */
    private static Connection _conn;
    
    private static String _ESTADO_VALIDADA = "";
    private static String _ESTADO_PDT_VALIDAR = "";
    private static String _XML_SAGGAS = "";
    private static String _XML_ENAGAS = "";
    private static String _XML_CODIGO_OK = "";
    private static String _XML_CODIGO_ERROR = "";
    
    
    private static String _CTE_PROGRAMACION_MENSUAL = "";
    private static String _CTE_PROGRAMACION_SEMANAL = "";
    private static String _CTE_NOMINACION = "";
    private static String _CTE_RENOMINACION = "";
    
    private static String _CTE_LISTA_SERVICIOBUQUE = "";
    private static String _CTE_LISTA_CARGACISTERNAS = "";
    private static String _CTE_LISTA_REGASIFICACION = "";
    private static String _CTE_LISTA_COMPRAVENTA = "";
    
    private static String _CTE_LISTA_ENTRADA = "";
    private static String _CTE_LISTA_SALIDA = "";
    
    private static String _CTE_TIPO_CLIENTE = "";
    private static String _CTE_TIPO_USUARIO = "";
    private static String _CTE_TIPO_BUQUE = "";
    
    private static String cteTipoPtoConex = "";
    private static String cteTipoInfra = "";
    private static String cteTipoContract = "";
    
    private static String CTE_COMENT_PROG_RECIBIDAS_ENAGAS = "";
    private static String CTE_COMENT_PROG_ENVIADAS_ENAGAS = "";
    
    private static String _strLoginName = "";
    private static String _strLanguage = "";
    private static String _strCountry = "";
    private static String _strProfile = "";
    
    
    private static List _lPtoConex = null;
    private static String _CTE_TIPO_PUNTO_CONEX = "";
    
    /**
     * Set to true by the first call to loadCtes. While it is true, init no longer reads the
     * properties file.
     */
    private static boolean _loadCtes = false;
    
    /**
     * Copies the user, language, country, profile, message bundle and connection of the request
     * into static fields. These fields are shared by every caller of this class.
     */
    private static void initFile(ExecuteObject request) throws BusinessRuleException {
        try {
            _log.trace("<-- Begin InitFile -->");
            
            _strLoginName = request.getRequest().getUser().getName();
            //Si tiene mas de 25 caracteres
            if (_strLoginName.length() > 25){
                // The login name is cut to its first 25 characters, so a 30-character name keeps
                // characters 1 to 25.
                _strLoginName = _strLoginName.substring(0, 25);
            }
            _strLanguage  = request.getRequest().getLanguage().getLanguageCode();
            _strCountry   = request.getRequest().getCountry().getCountryCode();
            _strProfile   = request.getRequest().getProfile().toString();
            
            _log.trace("readXml.loginName=" + _strLoginName + ";");
            _log.trace("readXml.strLanguage=" + _strLanguage + ";");
            _log.trace("readXml.strCountry=" + _strCountry + ";");
            _log.trace("readXml.strProfile=" + _strProfile + ";");
            
            _errorBundle = request.getBundle();
            _conn = request.getConnection();
            
            // Marks that the user, bundle and connection came from a live request rather than from
            // the properties file read in init.
            callManagementFile = true;
        } catch (Exception e) {
            _log.trace(e.toString());
            e.printStackTrace();
            // Any failure while reading the request is reported as ErrorInitXmlProg.
            throw new BusinessRuleException(_errorBundle.getString("ErrorInitXmlProg"), CenShpShared.ERROR_CODE);
        }
        
    }
    
    /**
     * Para mensaje XML hay que cargar en variables globales de la clase todas las constantes a partir de las propiedades
     */
    private static void loadCtes(Connection conn) throws BusinessRuleException {
        try {
            if (!_loadCtes){
                // The flag is set before any constant is read, so if a read below fails the flag
                // stays true: later calls never retry the load and only run the emptiness check at
                // the end.
                _loadCtes = true;
                _log.trace("******LOAD_CTES...********");
                
                _CTE_TIPO_PUNTO_CONEX = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", _errorBundle);
                _log.trace("_CTE_TIPO_PUNTO_CONEX=" + _CTE_TIPO_PUNTO_CONEX + ";");
                _ESTADO_VALIDADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROG_ESTADO_VALIDADA", _errorBundle);
                _log.trace("_ESTADO_VALIDADA=" + _ESTADO_VALIDADA + ";");
                _ESTADO_PDT_VALIDAR = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROG_ESTADO_PDT_VALIDAR", _errorBundle);
                _log.trace("_ESTADO_PDT_VALIDAR=" + _ESTADO_PDT_VALIDAR + ";");
                _XML_SAGGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_SAGGAS", _errorBundle);
                _log.trace("_XML_SAGGAS=" + _XML_SAGGAS + ";");
                _XML_ENAGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_ENAGAS", _errorBundle);
                _log.trace("_XML_ENAGAS=" + _XML_ENAGAS + ";");
                _CTE_LISTA_SERVICIOBUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_SERVICIOBUQUE", _errorBundle);
                _log.trace("_CTE_LISTA_SERVICIOBUQUE=" + _CTE_LISTA_SERVICIOBUQUE + ";");
                _CTE_LISTA_CARGACISTERNAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_CARGACISTERNAS", _errorBundle);
                _log.trace("_CTE_LISTA_CARGACISTERNAS=" + _CTE_LISTA_CARGACISTERNAS + ";");
                _CTE_LISTA_REGASIFICACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_REGASIFICACION", _errorBundle);
                _log.trace("_CTE_LISTA_REGASIFICACION=" + _CTE_LISTA_REGASIFICACION + ";");
                _CTE_LISTA_COMPRAVENTA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_COMPRAVENTA", _errorBundle);
                _log.trace("_CTE_LISTA_COMPRAVENTA=" + _CTE_LISTA_COMPRAVENTA + ";");
                _CTE_LISTA_ENTRADA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_ENTRADA", _errorBundle);
                _log.trace("_CTE_LISTA_ENTRADA=" + _CTE_LISTA_ENTRADA + ";");
                _CTE_LISTA_SALIDA = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_LISTA_SALIDA", _errorBundle);
                _log.trace("_CTE_LISTA_SALIDA=" + _CTE_LISTA_SALIDA + ";");
                _CTE_TIPO_CLIENTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", _errorBundle);
                _log.trace("_CTE_TIPO_CLIENTE=" + _CTE_TIPO_CLIENTE + ";");
                _CTE_TIPO_BUQUE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_BUQUE", _errorBundle);
                _log.trace("_CTE_TIPO_BUQUE=" + _CTE_TIPO_BUQUE + ";");
                _CTE_PROGRAMACION_MENSUAL = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_MENSUAL", _errorBundle);
                _log.trace("_CTE_PROGRAMACION_MENSUAL=" + _CTE_PROGRAMACION_MENSUAL + ";");
                _CTE_PROGRAMACION_SEMANAL = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_PROGRAMACION_SEMANAL", _errorBundle);
                _log.trace("_CTE_PROGRAMACION_SEMANAL=" + _CTE_PROGRAMACION_SEMANAL + ";");
                _CTE_NOMINACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_NOMINACION", _errorBundle);
                _log.trace("_CTE_NOMINACION=" + _CTE_NOMINACION + ";");
                _CTE_RENOMINACION = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_RENOMINACION", _errorBundle);
                _log.trace("_CTE_RENOMINACION=" + _CTE_RENOMINACION + ";");
                _XML_CODIGO_OK = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_CODIGO_OK", _errorBundle);
                _log.trace("_XML_CODIGO_OK=" + _XML_CODIGO_OK + ";");
                _XML_CODIGO_ERROR = CenShpShared.getGlobalCteString(conn, "SHP_GC_XML_CODIGO_ERROR", _errorBundle);
                _log.trace("_XML_CODIGO_ERROR=" + _XML_CODIGO_ERROR + ";");
                _CTE_TIPO_USUARIO = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_USUARIO", _errorBundle);
                _log.trace("_CTE_TIPO_USUARIO=" + _CTE_TIPO_USUARIO + ";");
                
                CTE_COMENT_PROG_RECIBIDAS_ENAGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_COMENT_PROG_RECIBIDAS_ENAGAS", _errorBundle);
                _log.trace("CTE_COMENT_PROG_RECIBIDAS_ENAGAS=" + CTE_COMENT_PROG_RECIBIDAS_ENAGAS + ";");
                CTE_COMENT_PROG_ENVIADAS_ENAGAS = CenShpShared.getGlobalCteString(conn, "SHP_GC_COMENT_PROG_ENVIADAS_ENAGAS", _errorBundle);
                _log.trace("CTE_COMENT_PROG_ENVIADAS_ENAGAS=" + CTE_COMENT_PROG_ENVIADAS_ENAGAS + ";");
                
                // This reads the same key as _CTE_TIPO_PUNTO_CONEX, so both fields always hold the
                // same value.
                cteTipoPtoConex = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", _errorBundle);
                _log.trace("cteTipoPtoConex=" + cteTipoPtoConex + ";");
                
                cteTipoInfra = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_INFRAESTRUCTURA", _errorBundle);
                _log.trace("cteTipoInfra=" + cteTipoInfra + ";");
                
                cteTipoContract = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CONTRATO", _errorBundle);
                _log.trace("cteTipoContract=" + cteTipoContract + ";");
                
            }
            
            CenshpGcDatosMaestros pPtoConex = null;
            // This list is rebuilt on every call, even when the constants are already cached, so
            // changes to the master data show up without a restart. The filter matches TIPO
            // against the quoted connection-point type constant.
            List auxList = CenshpGcDatosMaestros.search(conn, "TIPO='" + _CTE_TIPO_PUNTO_CONEX + "'", null);
            // A null search result leaves an empty list rather than null, so callers can iterate
            // over it without a null check.
            if (auxList == null) {
                _lPtoConex = new ArrayList(0);
            } else {
                _lPtoConex = new ArrayList(auxList.size());
                for (int i = 0; i < auxList.size(); i++) {
                    pPtoConex = (CenshpGcDatosMaestros)auxList.get(i);
                    // Only the codes are kept, not the master-data objects.
                    _lPtoConex.add(pPtoConex.getCodigo());
                }
                
            }
        } catch (SQLException e) {
            _log.trace("Error (1) al cargar las constantes");
            throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLProg"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            _log.trace("Error (2) al cargar las constantes");
            throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLProg"), CenShpShared.ERROR_CODE);
        }
        
        
        // This check runs on every call, including calls that skipped the load above. Any constant
        // missing from the global configuration, or configured as empty, stops processing with
        // ErrorLoadCtesXMLProg. The two comment constants are only tested for the empty string
        // here.
        if (_CTE_TIPO_PUNTO_CONEX == null ||
                _CTE_LISTA_SERVICIOBUQUE == null ||
                _CTE_LISTA_CARGACISTERNAS == null ||
                _CTE_LISTA_REGASIFICACION == null ||
                _CTE_LISTA_COMPRAVENTA == null ||
                _CTE_LISTA_ENTRADA == null ||
                _CTE_LISTA_SALIDA == null ||
                _CTE_TIPO_CLIENTE == null ||
                _CTE_TIPO_BUQUE == null ||
                _CTE_PROGRAMACION_SEMANAL == null ||
                _CTE_PROGRAMACION_MENSUAL == null ||
                _CTE_NOMINACION == null ||
                _CTE_RENOMINACION == null ||
                _XML_SAGGAS == null ||
                _XML_ENAGAS == null ||
                _ESTADO_VALIDADA == null ||
                _ESTADO_PDT_VALIDAR == null ||
                _CTE_TIPO_USUARIO == null ||
                cteTipoPtoConex == null ||
                cteTipoInfra == null ||
                cteTipoContract == null ||
                "".equals(_CTE_TIPO_PUNTO_CONEX) ||
                "".equals(_CTE_LISTA_SERVICIOBUQUE) ||
                "".equals(_CTE_LISTA_CARGACISTERNAS) ||
                "".equals(_CTE_LISTA_REGASIFICACION) ||
                "".equals(_CTE_LISTA_COMPRAVENTA) ||
                "".equals(_CTE_LISTA_ENTRADA) ||
                "".equals(_CTE_LISTA_SALIDA) ||
                "".equals(_CTE_TIPO_CLIENTE) ||
                "".equals(_CTE_TIPO_BUQUE) ||
                "".equals(_CTE_PROGRAMACION_SEMANAL) ||
                "".equals(_CTE_PROGRAMACION_MENSUAL) ||
                "".equals(_CTE_NOMINACION) ||
                "".equals(_CTE_RENOMINACION) ||
                "".equals(_XML_SAGGAS) ||
                "".equals(_XML_ENAGAS) ||
                "".equals(_ESTADO_VALIDADA) ||
                "".equals(_ESTADO_PDT_VALIDAR) ||
                "".equals(_CTE_TIPO_USUARIO) ||
                "".equals(CTE_COMENT_PROG_RECIBIDAS_ENAGAS) ||
                "".equals(CTE_COMENT_PROG_ENVIADAS_ENAGAS)||
                "".equals(cteTipoPtoConex)||
                "".equals(cteTipoInfra)||
                "".equals(cteTipoContract)) {
            _log.trace("Error (3) al cargar las constantes");
            throw new BusinessRuleException(_errorBundle.getString("ErrorLoadCtesXMLProg"), CenShpShared.ERROR_CODE);
        }
        
    }
    
    
    /**
     * Borra el detalle de las plantillas horarias de una planificacion
     * @throws BusinessRuleException
     * @throws SQLException
     */
    private static void deleteDet(Connection _conn, long _idGcPlanif) throws BusinessRuleException, SQLException, Exception {
        // For every detail of the planning, deletes its hourly rows and then the detail itself,
        // then refreshes the report dates for that gas day. The connection parameter hides the
        // static _conn.
        CenshpGcPlanifDet auxDet = null;
        CenshpGcPlanifDetHora auxDetHora = null;
        List vDet = null;
        List vDetHora = null;
        String str_diaGas = "";
        // Gas days are passed to the report update as text with a four-digit year, then month and
        // day, joined by hyphens.
        SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
        
        try {
            vDet = CenshpGcPlanifDet.search(_conn, "ID_GC_PLANIF='" + _idGcPlanif + "'", null);
            if (vDet.size() > 0) {
                for (int i = 0; i < vDet.size(); i++) {
                    auxDet = (CenshpGcPlanifDet)vDet.get(i);
                    // The day is formatted before the detail is deleted, because it is still
                    // needed afterwards for the report updates.
                    str_diaGas = formatSimpleDate.format(auxDet.getDiaGas());
                    if (auxDet != null) {
                        //BORRAR SU DETALLE
                        
                        vDetHora = CenshpGcPlanifDetHora.search(_conn, "ID_GC_PLANIF_DET='" + auxDet.getIdGcPlanifDet() + "'", null);
                        // Por cada detalle borrar su detalle
                        for (int j = 0; j < vDetHora.size(); j++) {
                            auxDetHora = (CenshpGcPlanifDetHora)vDetHora.get(j);
                            if (auxDetHora != null) {
                                // The hourly rows are deleted before their parent detail, which is
                                // deleted below.
                                if (!auxDetHora.delete(_conn)) {
                                    _log.trace("Error al borrar en la tabla CENSHP_GC_PLANIF_DET_HORA");
                                    throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDetHora"), CenShpShared.ERROR_CODE);
                                }
                            }
                        }
                        
                        if (!auxDet.delete(_conn)) {
                            _log.trace("Error al borrar en la tabla CENSHP_GC_PLANIF_DET");
                            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
                        }
                        // Actualiza las fechas de los informes afectados por el dia de gas borrado
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_PLANTA, _errorBundle),1,str_diaGas);
                        // The operational-agreement reports are only updated when the global
                        // constant SHP_ACTIVATE_MANAGEMENT_OBA equals "1".
                        if (CenShpShared.getGlobalCteString( _conn, "SHP_ACTIVATE_MANAGEMENT_OBA", _errorBundle).equals("1")) {
                            CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_ACUERDOS_OPER, _errorBundle),1,str_diaGas);
                        }
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_CONTRATO, _errorBundle),1,str_diaGas);
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_TRANSPORTE, _errorBundle),1,str_diaGas);
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_INF_DIARIO, _errorBundle),1,str_diaGas);
                        CenShpFechasBalancesHelper.updateDatesReports(_conn, _errorBundle,CenShpShared.getGlobalCteString(_conn,CenShpShared._CTE_TYPE_INF_DAGREGADO, _errorBundle),1,str_diaGas);
                    }
                }
            }
        } catch (SQLException e) {
            _log.error(e.toString());
            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
        } catch (GcgcCorruptedRegisterException e) {
            _log.error(e.toString());
            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
        } catch (Exception e) {
            _log.error(e.toString());
            throw new BusinessRuleException(_errorBundle.getString("ErrorDeletePlanifDet"), CenShpShared.ERROR_CODE);
        }
        
        
    }
    
    
    /**
     * Sets up the user, language, country and profile from the properties file for use without a
     * request. It does this only while the constants have not yet been loaded.
     */
    private static void init() throws BusinessRuleException {
        Properties propiedades = null;
        
        if (!_loadCtes){
            try {
                _log.trace("<-- Begin Init -->");
                //VALORES DE FICHERO DE PROPIEDADES
                //CONFIGURACIÓN DE LOS VALORES DE ENTRADA
                propiedades = PropertiesLoader.getInstance().getProperties("ocen.shp.CenShpGcInterfacesXML.properties");
                // Unlike initFile, this login name is not cut to 25 characters.
                _strLoginName = propiedades.getProperty("loginName");
                _strLanguage  = propiedades.getProperty("languageCode");
                _strCountry   = propiedades.getProperty("countryCode");
                _strProfile   = propiedades.getProperty("profile_id");
                
                _log.trace("readXml.loginName=" + _strLoginName + ";");
                _log.trace("readXml.strLanguage=" + _strLanguage + ";");
                _log.trace("readXml.strCountry=" + _strCountry + ";");
                _log.trace("readXml.strProfile=" + _strProfile + ";");
                
                // The message bundle follows the configured language and country. If this step
                // fails, _errorBundle may still be null when the error message is built below.
                _errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",new Locale(_strLanguage, _strCountry));
            } catch (Exception e) {
                _log.trace(e.toString());
                e.printStackTrace();
                throw new BusinessRuleException(_errorBundle.getString("ErrorInitXmlProg"), CenShpShared.ERROR_CODE);
            }
        }
        
    }
    
}
