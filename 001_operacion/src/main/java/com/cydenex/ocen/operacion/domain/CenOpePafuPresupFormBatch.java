/*
 * Recalculates budget formulas that are flagged as pending, then clears their pending flag. main
 * opens a "dbcenope" connection with auto-commit off, builds an "OPE" header and calls
 * calculateMeasures. calculateMeasures reads each pending formula row and looks up its management
 * record for the processing year. From that record's update date it builds date-range requests,
 * passes them all to CenBdmExcelCalcHelper under a "BDI" header, and then marks every pending row
 * as processed. fillHeader builds each header from batch properties on its own connection. main
 * commits the flag updates only after the whole sequence succeeds.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdmExcelCalcHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdmExcelCalcOpt;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupForm;
import com.cydenex.ocen.operacion.persistence.CenopePafuPresupGestion;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.ResourceFileNotFound;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Has only static entry points and holds no state between calls, so each run is independent.
 */
public class CenOpePafuPresupFormBatch {

    private static final String DB = "dbcenope";
    private static final String ERROR = "Error inesperado: ";
    private static final String NAME_CLASS = "CenOpePafuPresupFormBatch";
    /**
     * Serves both as the properties node read by fillHeader and as the update-program value
     * stamped on processed rows.
     */
    private static final String OPE_PAFU_PRESUP_MEDIDAS_BATCH = "ocen.operacion.batchProcessList.CenOpePafuPresupFormBatch";
    /**
     * The key constants below name the entries read under the node above.
     */
    private static final String USER_NAME = "userName";
    private static final String LANGUAGE_CODE = "languageCode";
    private static final String COUNTRY_CODE = "countryCode";
    private static final String USER_ID = "userId";
    private static final String PROFILE = "dbProfile";
    private static final String PROFILE_ID = "userId";    

    public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
    }

    public static void main(String[] args) {
        Pool                        dbPool          = null;
        Connection                  conn            = null;
        CenRqHeaderData             cenRqData       = null;
        
        try {
            CenBdiLogMonitor.initExecution("OCENOPEPAFU");
            Log.getInstance().info("INICIO BATCH CenOpePafuPresupMedidasBatch.");
            
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB, "CenOpePafuPresupFormBatch");
            // With auto-commit off, the pending-flag updates from calculateMeasures stay
            // uncommitted until the commit below, so a failure before then leaves the rows pending
            // for the next run.
            conn.setAutoCommit(false);
            
            cenRqData = fillHeader("OPE");  
            calculateMeasures(conn, cenRqData);
            conn.commit();
            
            Log.getInstance().info("FIN BATCH CenOpePafuPresupMedidasBatch.");
            CenBdiLogMonitor.endExecutionOK();
            Log.getInstance().dump();
        } catch (SQLException ex) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
            return;
        } catch (ParseException ex) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
            return;
        } catch (BusinessRuleException ex){
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
            return;
        } catch (ResourceFileNotFound ex){
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
            return;
        } catch (GcgcCorruptedRegisterException ex) {
            CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
            return;
	} finally {
			Log.getInstance().dump();
			dbPool.freeConnection(DB, "CenOpePafuPresupFormBatch", conn);
			conn = null;
		}
        
    }
    
    /**
     * Writes the pending-flag updates through conn without committing; the caller owns the commit.
     * The formula requests go through a separate header built by fillHeader.
     */
    public static void calculateMeasures(Connection conn, CenRqHeaderData cenOpeRqData) throws SQLException, ParseException, BusinessRuleException, GcgcCorruptedRegisterException {
        CenopePafuPresupForm                    pFormula        = null;
        CenopePafuPresupGestion                 pPresup         = null;
        List                                    vList           = null;
        List                                    vList2          = null;
        List                                    lstFor          = new ArrayList();
        long                                    lCodFor         = 0;
        long                                    lIdSecElementos = 0; 
        long                                    lAnio           = 0;
        Date                                    ldDateModif     = null; 
        Date                                    ldCalc          = null; 
        Date                                    ldCalcEnd       = null;
        Calendar                                cal             = Calendar.getInstance();
        CenBdmExcelCalcHelper.For               formula         = null;
        CenRqHeaderData                         cenBdiRqData    = null;
        CenBdmExcelCalcOpt                      options         = null;
        DateFormat                              df              = new SimpleDateFormat("dd/MM/yyyy");
        
        // On January 1st the previous year is still processed
        if (cal.get(Calendar.DAY_OF_MONTH)==1 && cal.get(Calendar.MONTH)==0)
            lAnio = cal.get(Calendar.YEAR)-1;
        else
            lAnio = cal.get(Calendar.YEAR);
        
        // The ascending order fixes the order in which requests are appended to lstFor.
        vList = CenopePafuPresupForm.search(conn,
                                            "PENDIENTE = 1",
                                            "ID_SECUENCIAL_ELEMENTOS ASC");      
        
        Log.getInstance().info("calculateMeasures - Anio: " + lAnio); 
        for(int i=0; i < vList.size(); i++) {
            pFormula = (CenopePafuPresupForm)vList.get(i);
            lCodFor = pFormula.getCodFor();
            lIdSecElementos = pFormula.getIdSecuencialElementos();
            // The management record is matched by the formula's element id and the processing
            // year. Only the first match is used below, and a formula with no match adds no
            // request.
            vList2 = CenopePafuPresupGestion.search(conn,
                                                    "COD_NODO_ASOCIADO = " + lIdSecElementos + 
                                                    " AND ANIO = " + lAnio, "");

            Log.getInstance().info("calculateMeasures - ID_PAFU_PRESUP_FORM: " + pFormula.getIdPafuPresupForm()); 
            if (!vList2.isEmpty()){
                pPresup = (CenopePafuPresupGestion)vList2.get(0);
                // Formatting and reparsing with dd/MM/yyyy drops the time of day. For example, an
                // update at 15/03 14:30 becomes 15/03 00:00 in the default time zone.
                ldDateModif = df.parse(df.format(pPresup.getUpdateDate()));
                cal.setTimeInMillis(ldDateModif.getTime());
                // cal is reused here, which is safe because lAnio was already computed. ldCalc
                // becomes midnight on the first day of the update month.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                ldCalc = new Date(cal.getTimeInMillis());
                if (pFormula.getPeriodicidad().equals("DIARIA")){
                    // Uses the same moveDate offset for each range end and for the next start, so
                    // the ranges abut. The loop includes the update day itself because the
                    // comparison is <= 0. If that offset is one day, an update date of 3 May
                    // yields three ranges starting on 1, 2 and 3 May.
                    while (ldCalc.compareTo(ldDateModif)<=0){
                        ldCalcEnd = CenBdiDateFunctionsHelper.moveDate(ldCalc, 0, 0, 1, 0, 0, 0);
                        formula = new CenBdmExcelCalcHelper.For(lCodFor, ldCalc, ldCalcEnd); 
                        lstFor.add(formula);
                        Log.getInstance().info("calculateMeasures - DIARIA: " + ldCalc.toString() + " - " + ldCalcEnd.toString()); 
                        ldCalc = CenBdiDateFunctionsHelper.moveDate(ldCalc, 0, 0, 1, 0, 0, 0);
                    }
                }
                else if (pFormula.getPeriodicidad().equals("MENSUAL")){
                    ldCalcEnd = CenBdiDateFunctionsHelper.moveDate(ldCalc, 0, 1, 0, 0, 0, 0);
                    formula = new CenBdmExcelCalcHelper.For(lCodFor, ldCalc, ldCalcEnd); 
                    lstFor.add(formula);
                    Log.getInstance().info("calculateMeasures - MENSUAL: " + ldCalc.toString() + " - " + ldCalcEnd.toString()); 
                }
            }
        }
        
        // The calculation gets its own BDI header, and fillHeader gives that header a new
        // connection. The call runs even when lstFor is empty.
        cenBdiRqData = fillHeader("BDI");
        options = new CenBdmExcelCalcOpt();
        options.setFilterMea(false);
        CenBdmExcelCalcHelper.calculateFormulas(cenBdiRqData, lstFor, options);
        Log.getInstance().info("calculateMeasures - END calculateFormulas");
        
        // Clears the flag on every row read above, including rows that produced no request because
        // they had no management record or an unhandled periodicity.
        for(int i=0; i < vList.size(); i++) {
            pFormula = (CenopePafuPresupForm)vList.get(i);
            pFormula.setPendiente(false);
            pFormula.setUpdateUser(String.valueOf(cenOpeRqData.getUser().getId()));
            pFormula.setUpdateProgram(OPE_PAFU_PRESUP_MEDIDAS_BATCH);
            pFormula.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
            pFormula.update(conn);
        }
        
    }
    
    /**
     * Reads user, language, country, user id, profile id and profile database from the batch's
     * properties node. It opens a connection with auto-commit off on that database, and the
     * returned header keeps this connection without releasing it here.
     */
    private static CenRqHeaderData fillHeader(String strBundle) throws SQLException {
		Pool					dbPool				= null;
        ResourceBundle          errorBundle   	 	= null;
		Connection				conn				= null;
		User					user            	= null;
		Profile 				profile 			= null;
	    Country 				country 			= null;
	    Language 				language 			= null;
		CenRqHeaderData			batchSessionObject	= null;
	    String 					strUserName 		= Properties_helper.getPropertyFromNode(OPE_PAFU_PRESUP_MEDIDAS_BATCH, USER_NAME);
		String 					strLanguage			= Properties_helper.getPropertyFromNode(OPE_PAFU_PRESUP_MEDIDAS_BATCH, LANGUAGE_CODE);
	    String 					strCountry			= Properties_helper.getPropertyFromNode(OPE_PAFU_PRESUP_MEDIDAS_BATCH, COUNTRY_CODE);
	    String 					userId             	= Properties_helper.getPropertyFromNode(OPE_PAFU_PRESUP_MEDIDAS_BATCH, USER_ID);
	    String 					profileId          	= Properties_helper.getPropertyFromNode(OPE_PAFU_PRESUP_MEDIDAS_BATCH, PROFILE_ID);
	    String					profileDB			= Properties_helper.getPropertyFromNode(OPE_PAFU_PRESUP_MEDIDAS_BATCH, PROFILE);
		
        
		dbPool = Pool.getInstance();
        // The pool label comes from another class's name rather than this batch's.
        conn = dbPool.getConnection(profileDB, new CenOpeAlarmIndispThread().getClass().getName());
        conn.setAutoCommit(false);
		
		user = new User();
		// A non-numeric id throws NumberFormatException, which is unchecked and is not caught by
		// main's handlers.
		user.setId(Long.parseLong(userId));
		user.setName(strUserName);
		
		country = new Country();
	    country.setCountryCode(strCountry);
	    language = new Language();
	    language.setLanguageCode(strLanguage);
	    
	    profile = new Profile();
	    profile.setId(Long.parseLong(profileId));
		
        // "OPE" loads the operation bundle through ResourceBundle. Any other value, such as the
        // "BDI" passed by calculateMeasures, loads the BDI bundle through CenBdiResourceBundle.
        // Both use a Locale built from the configured language and country codes.
        if (strBundle.equals("OPE")){
            errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",  
		         			new Locale(language.getLanguageCode(), country.getCountryCode()));
        }
        else {
		    errorBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle",  
		       			new Locale(strLanguage, strCountry));
        }
	    // The header wraps the new connection together with the user, profile, language and
	    // country built above.
	    batchSessionObject = new CenOpeRqHeaderData(conn, user, profile, language, country);
		
		batchSessionObject.setErrBundle(errorBundle);
		
		return batchSessionObject;
	}
    
}
