package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.sap.vc.helper.CenSapConcTarifMassiveUpdateHelper;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcDocHist;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcHistTarif;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Batch that applies pending concession tariff history changes for a given day. For each one, it
 * makes the related document history the active document of its group. All work runs in one
 * transaction that is committed at the end.
 */
public class CenSapConcTarifMassiveUpdate {
    
    private static final String BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenSapResourceBundle";
    
    /**
     * Constante CTE_DB : Constante que indica el profile de la base de datos
     */
    private static final String CTE_DB = "dbProfile";
    
    /**
     * Constante CEN_ERR_OPERATING_DB : Constante que indica error en base de datos
     */
    private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
    
    /**
     * Constante CEN_ERR_DATE_FORMAT : Constante que indica error de formato de fecha
     */
    private static final String CEN_ERR_DATE_FORMAT = "ErrorDateFormat";
    
    /**
     * Constante CEN_ERR_USER_NOT_FOUND : Constante que indica usuario no encontrado
     */
    private static final String CEN_ERR_USER_NOT_FOUND = "ErrorUserNotValid";
    
    /**
     * Constante CTE_LOGIN_NAME : Constante que recupera el login de usuario del fichero de propiedades
     */
    private static final String CTE_LOGIN_NAME = "loginName";
    
    /**
     * Format of the optional command-line date and of the date sent to the current-history query.
     */
    private static final String DATE_PARSE_STRING = "yyyy-MM-dd";
    
    /**
     * Constante _ERROR_LITERAL : Constante que indica error
     */
    private static final String _ERROR_LITERAL = "]: Error [";
    
    /**
     * Constante FILE_PROPERTIES : Constante que indica el fichero de properties
     */
    private static final String FILE_PROPERTIES = "ocen.sap.CenSapVcConcessionMassiveUpdate.properties";
    
    //Constante que almacena el nombre de la propiedad de idioma
    private static final String CTE_LANGUAGE_CODE = "languageCode";
    
    //Constante que almacena el nombre de la propiedad de pais
    private static final String CTE_COUNTRY_CODE = "countryCode";
    
    //Constante que almacena el nombre de la sesion de base de datos
    private static final String sConn = "conn";
    
    /**
     * Constante _STR_METHOD_NAME_CURRENT_HIST : Constante que indica el metodo para obtener los registros de histórico
     * de tarifa con fecha actual dentro del rango de fecha de inicio y de fin
     */
    private static final String _STR_METHOD_NAME_CURRENT_HIST = "CENSAP_VC_MET_GET_CURRENT_HIST";
    
    /**
     * Constante _STR_QRY_NAME_CURRENT_HIST : Constante que indica la query de nombre del registro de tarifa histórica
     * con fecha actual dentro del rango
     */
    private static final String _STR_QRY_NAME_CURRENT_HIST = "CENSAP_VC_QRY_GET_CURRENT_HIST";
    
    /**
     * Constante _STR_METHOD_GET_ACTIVE_HIST : Constante que indica el metodo para obtener los registros de histórico
     * de documento activo asociado a un registro de histórico de tarifa
     */
    private static final String _STR_METHOD_GET_ACTIVE_HIST = "CENSAP_VC_MET_GET_ACTIVE_HIST";
    
    /**
     * Constante _STR_QRY_GET_ACTIVE_HIST : Constante que indica la query de nombre del registro de documento histórica
     * activo
     */
    private static final String _STR_QRY_GET_ACTIVE_HIST = "CENSAP_VC_QRY_GET_ACTIVE_HIST";
    
    /**
     * Constante CLASS_NAME : Nombre de la clase
     */
    private static final String CLASS_NAME = "com.cydenex.ocen.sap.vc.domain.CenSapConcTarifMassiveUpdate";
    /**
     * Bundle key for the message used when a persisted record is reported as corrupted.
     */
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";
    
    /**
     * This is the main method that execute the service.
     * 
     * @param args Optional argument: date (yyyy-MM-dd); the current date is used if absent
     * @throws BusinessRuleException
     */
    public static void main(String[] args)
            throws BusinessRuleException
    {
        //Resource Bundle
        ResourceBundle errorBundle = null;
        
        //Date
        String sDate = "";
        String sBatch = "";
        SimpleDateFormat df = new SimpleDateFormat(DATE_PARSE_STRING);
        Date dtDate = null;
        
        Log logInstance = Log.getInstance();
        
        //Database Session
        Connection conn = null;
        CenRqHeaderData header = null;
        
        CensapVcConcHistTarif pHist = null;
        CensapVcConcDocHist pDoc = null;
        CensapVcConcDocHist pDocActive = null;
        
        List lHistTarif = new ArrayList();
        List lDocumentsHist = new ArrayList();
        
        try
        {
            //Calendar object
            Calendar cal = Calendar.getInstance();
            
            //Recuperamos las propiedades.
            Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
            
            //Idiomas
            String sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
            String sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
            // The bundle locale comes from the same properties as the header. It is loaded before
            // the connection so that connection errors can be reported with it. Both languageCode
            // and countryCode must be present, since Locale rejects a null argument.
            errorBundle = ResourceBundle.getBundle(BUNDLE_CLASS_NAME,
                    new Locale(sLanguage, sCountry));
            
            //Establish connection
            conn = obtenerConexion(sConn, errorBundle);
            
            //Trace initial
            logInstance.trace("[OCENVCMASSUPDATE] Concession rates massive update");
            
            //Database session data
            header = new CenRqHeaderData();
            // The header must be filled before any GcqsQuerySystem is built, because the queries
            // take user id, name, profile, language and country from it.
            fillHeader(conn, header);
            
            //Parameters
            if (args.length > 0)
            {
                // args[0] must follow yyyy-MM-dd. SimpleDateFormat is lenient by default, so
                // out-of-range fields roll over instead of failing. parse(String) also ignores any
                // text after a valid date.
                sDate = args[0];
                dtDate = df.parse(sDate);
                cal.setTime(dtDate);
            }
            else
                dtDate = cal.getTime();
                            
            // The batch constant is written as the update user on every document this run
            // modifies.
            sBatch = CenBdiShared.getCteValue("SAP_BATCH_CONCESSIONS"); 
            
            //Buscamos todos los registros que tengan algún campo a modificar y esté en el rango de fecha
            getCurrentHistTarif(conn, errorBundle, header, logInstance, lHistTarif, lDocumentsHist, df.format(dtDate));
                           
            // lHistTarif and lDocumentsHist are filled row by row in getCurrentHistTarif, so index
            // i of both lists comes from the same query row. They must stay the same length and
            // order.
            for (int i = 0; i < lHistTarif.size(); i++)
            {
                long lIdHist = ((Long) lHistTarif.get(i)).longValue();
                long lIdDoc = ((Long) lDocumentsHist.get(i)).longValue();
                
                //Leemos el registro de histórico de tarifa
                pHist = CensapVcConcHistTarif.read(conn, lIdHist);
                
                //Leemos el registro de histórico de documento asociado al de histórico de tarifa
                pDoc = CensapVcConcDocHist.read(conn, lIdDoc);
                                
                // A pair is skipped without logging when either record cannot be read.
                if(pHist != null && pDoc != null)
                {
                    //Ejecutamos la actualización masiva
                    CenSapConcTarifMassiveUpdateHelper.executeMassiveUpdate(pHist, conn, errorBundle, header,logInstance, CLASS_NAME, true);
                    
                    //Buscamos el documento asociado al histórico con grupo documental activo
                    pDocActive = getActiveDocumentHist(conn, errorBundle, header, logInstance, pHist);
                    
                    // One timestamp per pair, so the deactivated and activated documents carry the
                    // same update date.
                    java.sql.Date dateBatch = new java.sql.Date(new Date().getTime());
                    // Three cases by document id. If another document is active, it is swapped for
                    // pDoc. If none is active, pDoc is activated. If pDoc is already the active
                    // one, nothing is written.
                    if(pDocActive != null && pDocActive.getIdDocument() != pDoc.getIdDocument())
                    {
                        //Si hay documento activo asociado al histórico de tarifa pero NO es el mismo que el
                        //documento asociado al registro histórico de tarifa ---> cambiamos el documento activo
                        //y ponemos al que estaba asociado al documento de tarifa como activo
                        pDocActive.setActive(false);
                        pDocActive.setUpdateUser(sBatch);
                        pDocActive.setUpdateDateExtended(dateBatch);
                        pDocActive.update(conn);
                        
                        pDoc.setActive(true);
                        pDoc.setUpdateUser(sBatch);
                        pDoc.setUpdateDateExtended(dateBatch);
                        pDoc.update(conn);
                    }
                    else if(pDocActive == null)
                    {
                        //Si no hay documento activo asociado al registro histórico--> ponemos el documento como activo
                        pDoc.setActive(true);
                        pDoc.setUpdateUser(sBatch);
                        pDoc.setUpdateDateExtended(dateBatch);
                        pDoc.update(conn);
                    }
                }
            }
            
            logInstance.trace("[OCENVCMASSUPDATE] Massive update finished");
            
            //Commit
            conn.commit();
        } catch (ParseException e)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + e.toString() + "]");
            // A malformed date argument is reported with the ErrorDateFormat message and code
            // -100.
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_OPERATING_DB, ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_DATE_FORMAT),
                    Exception_helper.getStackTrace(e));
        }
        catch (SQLException e)
        {
            logInstance.error(Exception_helper.getStackTrace(e));
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + e.toString() + "]");
            // A SQLException aborts the run before the commit and is reported to the caller. The
            // finally block still returns the connection.
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_OPERATING_DB, errorBundle.getString(CEN_ERR_OPERATING_DB),
                    Exception_helper.getStackTrace(e));
        }
        catch(GcgcCorruptedRegisterException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + ex.toString() + "]");
            // A corrupted register aborts the whole run before the commit.
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_OPERATING_DB, errorBundle.getString(CORRUPTED_REGISTER), 
                    Exception_helper.getStackTrace(ex));
        }
        finally
        {
            try
            {
                // The connection goes back to the pool only while it is still open, under the same
                // assignedTo key it was taken with.
                if (conn != null && !conn.isClosed())
                {
                    liberarConexion(sConn, conn);
                }
                
            }
            catch (SQLException ex)
            {
                logInstance.error(Exception_helper.getStackTrace(ex));
                logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                        + _ERROR_LITERAL + ex.toString() + "]");
            }
            //Trace final
            logInstance.dump();
        }
    }
    
    /**
     * @param conn
     * @param errorBundle
     * @param header
     * @param logInstance
     * @param lHistTarif
     * @param lDocumentsHist
     * @param sDate
     * @throws CenBusinessRuleException
     */
    private static void getCurrentHistTarif(Connection conn, ResourceBundle errorBundle,
            CenRqHeaderData header, Log logInstance, List lHistTarif, List lDocumentsHist, String sDate)
            throws CenBusinessRuleException
    {
        // Appends to the caller's lists without clearing them. Each result row adds exactly one
        // entry to each list.
        logInstance.trace("[OCENVCMASSUPDATE] Get massive updates to execute");
        
        GcqsQuerySystem querySystem = null;
        java.sql.ResultSet rset = null;
        
        Vector vArgumentsList = new Vector();
        Vector vArgumentsQuery = new Vector();
        
        // One argument set holding only the date string.
        vArgumentsQuery.add(sDate);
        vArgumentsList.add(vArgumentsQuery);
        
        //Se construye el manejador de la consulta.
        querySystem = new GcqsQuerySystem(_STR_METHOD_NAME_CURRENT_HIST, vArgumentsList,
                header.getUser().getId(), header.getUser().getName(),
                header.getProfile().getId(), header.getLanguage().getLanguageCode(),
                header.getCountry().getCountryCode());
        
        querySystem.setConnection(conn);
        
        try
        {
            //Ejecución de la query.
            querySystem.execute();
            
            //Obtención de los datos obtenidos.
            rset = querySystem.getResultSet(_STR_QRY_NAME_CURRENT_HIST);
            
            while (rset.next())
            {
                // Column 1 is the tariff history id and column 2 the document history id. getLong
                // returns 0 for SQL NULL.
                Long lIdHist = new Long(rset.getLong(1));
                Long lIdDoc = new Long(rset.getLong(2));
                
                lHistTarif.add(lIdHist);
                lDocumentsHist.add(lIdDoc);
            }
                    
        }
        catch (GcqsQuerySystemException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + ex.toString() + "]");
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_OPERATING_DB, errorBundle.getString(CEN_ERR_OPERATING_DB),
                    Exception_helper.getStackTrace(ex));
        }
        catch (SQLException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + ex.toString() + "]");
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_OPERATING_DB, errorBundle.getString(CEN_ERR_OPERATING_DB),
                    Exception_helper.getStackTrace(ex));
        }
        finally
        {
            try
            {
                
                // The result set is closed before the statements that produced it. A close failure
                // is only logged, so it never hides the original exception.
                if (rset != null)
                {
                    rset.close();
                }
                
                if (querySystem != null)
                {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e)
            {
                logInstance.error(
                        "[" + new Timestamp(System.currentTimeMillis()).toString()
                                + "]: Error al cerrar el query system [" + e.toString() + "]");
            }
        }
        
    }
    
    
    /**
     * @param conn
     * @param errorBundle
     * @param header
     * @param logInstance
     * @param pHist the CensapVcConcHistTarif pHist object
     * @return CensapVcConcDocHist pDoc
     * @throws CenBusinessRuleException
     */
    private static CensapVcConcDocHist getActiveDocumentHist(Connection conn, ResourceBundle errorBundle, CenRqHeaderData header,
            Log logInstance, CensapVcConcHistTarif pHist) throws CenBusinessRuleException
    {
        CensapVcConcDocHist pDoc = null;
        GcqsQuerySystem querySystem = null;
        java.sql.ResultSet rset = null;
        
        Vector vArgumentsList = new Vector();
        Vector vArgumentsQuery = new Vector();
        
        // Argument order (region, provincia, tipologia, tarifa) must match the parameter order of
        // the active-history query.
        vArgumentsQuery.add(pHist.getRegion());
        vArgumentsQuery.add(pHist.getProvincia());
        vArgumentsQuery.add(pHist.getTipologia());
        vArgumentsQuery.add(pHist.getTarifa());
        
        vArgumentsList.add(vArgumentsQuery);
        
        //Se construye el manejador de la consulta.
        querySystem = new GcqsQuerySystem(_STR_METHOD_GET_ACTIVE_HIST, vArgumentsList, header
                .getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header
                .getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
        
        querySystem.setConnection(conn);
        
        try
        {
            //Ejecución de la query.
            querySystem.execute();
            
            //Obtención de los datos obtenidos.
            rset = querySystem.getResultSet(
                    _STR_QRY_GET_ACTIVE_HIST);
            
            // When several rows match, each one is read and only the last is returned. With no
            // rows, the method returns null.
            while (rset.next())
            {
                //Variable que almacena el id del documento de histórico.
                long lIdDoc = rset.getLong(2);
                pDoc = CensapVcConcDocHist.read(conn, lIdDoc);
            }
        }
        catch (GcqsQuerySystemException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + ex.toString() + "]");
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_OPERATING_DB, errorBundle.getString(CEN_ERR_OPERATING_DB),
                    Exception_helper.getStackTrace(ex));
        }
        catch (SQLException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + ex.toString() + "]");
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_OPERATING_DB, errorBundle.getString(CEN_ERR_OPERATING_DB),
                    Exception_helper.getStackTrace(ex));
        }
        finally
        {
            try
            {
                
                if (rset != null)
                {
                    rset.close();
                }
                
                if (querySystem != null)
                {
                    querySystem.closeStatements();
                }
            }
            catch (SQLException e)
            {
                logInstance.error(
                        "[" + new Timestamp(System.currentTimeMillis()).toString()
                                + "]: Error al cerrar el query system [" + e.toString() + "]");
            }
        }
        
        return pDoc;
    }
    
    /**
     * Este método sirve para obtener la conexión hacia la base de datos.
     * 
     * @param assignedTo
     * @param errorBundle
     * @return Connection
     * @throws BusinessRuleException
     */
    private static Connection obtenerConexion(String assignedTo, ResourceBundle errorBundle)
            throws BusinessRuleException
    {
        Log logInstance = Log.getInstance();
        
        // Variable que almacena el objeto de Pool.
        Pool refPool = null;
        
        // Variable que almacena la referencia a la conexión.
        Connection refConnection = null;
        
        //Recuperamos las propiedades.
        Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
        
        String profileDb = propiedades.getProperty(CTE_DB);
        
        // Se obtiene la conexión hacia la base de datos.
        try
        {
            refPool = Pool.getInstance();
            
            // Auto-commit is switched off, so callers must commit explicitly. Work left
            // uncommitted when the connection is freed is not saved by this method.
            refConnection = refPool.getConnection(profileDb, assignedTo);
            refConnection.setAutoCommit(false);
            
            return refConnection;
        }
        catch (SQLException sqle)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
                    + _ERROR_LITERAL + sqle.toString() + "]");
            // The message is taken through CenSapResourceBundle, so errorBundle must be of that
            // type.
            throw new BusinessRuleException(-100L,
                    ((CenSapResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_DB),
                    sqle.toString());
        }
    }
    
    /**
     * Este método sirve para liberar la conexión.
     * 
     * @param assignedTo
     * @param connection
     * @return null
     */
    private static Connection liberarConexion(String assignedTo, Connection connection)
    {
        Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
        
        String profileDb = propiedades.getProperty(CTE_DB);
        
        // Variable que almacena el objeto de Pool.
        Pool refPool = null;
        
        refPool = Pool.getInstance();
        
        // The profile and assignedTo values must match the ones used in obtenerConexion so the
        // pool can match the connection it handed out.
        refPool.freeConnection(profileDb, assignedTo, connection);
        
        // Always returns null.
        return null;
    }
    
    /**
     * Método para cargar el header. Recupera el login name del fichero de propiedades y busca el usuario correspondiente
     * 
     * @param conn
     * @param header
     * @throws SQLException
     * @throws CenBusinessRuleException
     */
    private static void fillHeader(Connection conn, CenRqHeaderData header) throws SQLException,
            CenBusinessRuleException
    {
        
        Log logInstance = Log.getInstance();
        //Objeto para recuperar el login del usuario a partir del fichero de propiedades
        String sWhere = null;
        List vUser = null;
        
        // Recuperamos las propiedades.
        Properties propiedades = PropertiesLoader.getInstance().getProperties(FILE_PROPERTIES);
        
        // Nombre de usuario
        String loginName = propiedades.getProperty(CTE_LOGIN_NAME);
        
        //Idiomas
        String sLanguage = propiedades.getProperty(CTE_LANGUAGE_CODE);
        String sCountry = propiedades.getProperty(CTE_COUNTRY_CODE);
        
        // The login name is joined into the WHERE text as is. A quote inside it ends the literal.
        sWhere = "LOGIN_NAME = '" + loginName + "'";
        
        //Realizamos la búsqueda del user
        vUser = GcssUser.search(conn, sWhere, "");
        
        // With several matching users, only the first one is used.
        if (vUser != null && vUser.size() > 0)
        {
            // Se obtiene el objeto de dominio.
            User user = new User();
            user.setId(((GcssUser) vUser.get(0)).getUserId());
            user.setName(loginName);
            
            Language language = new Language();
            language.setLanguageCode(sLanguage);
            
            Country country = new Country();
            country.setCountryCode(sCountry);
            
            //Configuración del profile
            Profile prof = new Profile(-1L);
            
            //Se carga la información de la cabecera
            header.setConn(conn);
            header.setUser(user);
            header.setLanguage(language);
            header.setCountry(country);
            header.setProfile(prof);
            
        }
        else
        {
            logInstance.error(
                    "[" + new Timestamp(System.currentTimeMillis()).toString()
                            + "]: Error: User not found.");
            // A missing user stops the run before any query is executed.
            throw new CenBusinessRuleException(-100,
                    CEN_ERR_USER_NOT_FOUND, CEN_ERR_USER_NOT_FOUND, "");
        }
    }
}
