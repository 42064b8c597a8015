/*
 * Deletes one CenopeCeiGraCur record and its CenopeCeiGraCurTra rows. It then writes a fresh
 * FlgGraVigCar value onto the CenopeCeiGruCon rows that share the same element sequence and
 * consign. executeBusinessImpl validates the request and builds a CenOpeRqHeaderData that supplies
 * the connection. It then follows a chain of lookups from the deleted record through
 * CenopeCeiGraFamCon, CenopeCeiGra and CenopeCeiSer to reach the series' element sequence id. An
 * empty search at any link skips the later steps instead of raising an error, so the deletion
 * still commits. The result holding the deleted id is stored on the ExecuteObject before commit,
 * and getResult reads it back from there.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCur;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCurTra;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraFamCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiSer;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGraCurGruDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGraCurGruDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

/**
 * El servicio eliminará un registro de grafica a partir de su información en un grupo
 */

public class CenOpeCeiGraCurGruDelete extends CenOpeStandardService
{

    /**
     * Code given to each exception this service builds or converts; a CenBusinessRuleException
     * that is caught is rethrown with its own code.
     */
    private static final int _ERROR_BUSINESS_CODE = -100;
    /**
     * Used only in the InvalidRequest handler, where it is formatted into the
     * InvalidRequestXMLFormat message text.
     */
    private static final int _INPUT = 0;


    public CenOpeCeiGraCurGruDelete() {
        super();
    }

    /**
     * The class declares no instance fields of its own, so only inherited state can appear in this
     * output.
     */
    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * All the work happens in executeBusinessImpl, which either commits and stores the result or
     * throws CenBusinessRuleException.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }


    /**
     * The order of work is: child rows first, then the record itself, then the lookup chain that
     * refreshes the flag. A single commit at the end covers every delete and update.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        CenOpeCeiGraCurGruDeleteRequestDOMImpl REQUEST = (CenOpeCeiGraCurGruDeleteRequestDOMImpl)object.getRequest();

        // -1 marks an id not yet found. If the CenopeCeiGraCur record is missing, lon_idGraFamCon
        // keeps -1 and the later search runs with ID_GRA_FAM_CON = -1.
        long lon_idGraCur = -1L;
        long lon_optimistLock = -1L;

        long lon_idGraFamCon = -1L;
        long lon_idGra = -1L;
        long lon_idSer = -1L;
        long lon_idCon = -1L;
        
        // Boxed because it is used as a Hashtable key and passed to the helper as an object.
        Long idSecElem = null;

        String strwhere = "";

        // ==============================
        // INIT LOG
        // ==============================
        Log logInstance = Log.getInstance();

        
        try {
            // The result is created before validation so the request's user can be copied onto it
            // straight away.
            ICenOpeCeiGraCurGruDeleteResult RESULT = new CenOpeCeiGraCurGruDeleteResultDOMImpl();
            RESULT.setUser(REQUEST.getUser());
            
            // ==============================
            // VALIDATE REQUEST
            // ==============================
            REQUEST.validateMandatoryFields();

            // ==============================
            // INIT HEADER
            // ==============================
            CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);
            
            // ==============================
            // GET VALUES FROM REQUEST
            // ==============================
            lon_idGraCur = REQUEST.getIdGraCur();
            // This client-supplied lock value is put on the record just before delete, in place of
            // the value read from the database.
            lon_optimistLock = REQUEST.getOptimistLock();
            
            // ==============================
            // GET CONNECTION
            // ==============================
            Connection conn = header.getConn();
            
            // The WHERE text is built by concatenating a long, so it always holds a plain number;
            // for example, id 57 gives "ID_GRA_CUR = 57".
            strwhere = "ID_GRA_CUR = "+lon_idGraCur;
            // Every CenopeCeiGraCurTra row of this record is deleted one by one before the record
            // itself is read and deleted.
            Vector vGraCurTra = CenopeCeiGraCurTra.search(conn, strwhere, "");
            if(vGraCurTra.size()>0){
            	for(int i=0;i< vGraCurTra.size();i++){
            		CenopeCeiGraCurTra cenopeCeiGraCurTra = (CenopeCeiGraCurTra)vGraCurTra.get(i);
            		cenopeCeiGraCurTra.delete(conn);
            	}
            }
            // ==============================
            // DELETE THE CENOPE_CEI_GRA_CUR
            // ==============================
			CenopeCeiGraCur cenopeCeiGraCur = CenopeCeiGraCur.read(conn,lon_idGraCur);

			// A missing record is not an error here: nothing is deleted and the flag refresh below
			// still runs with the -1 id.
			if (cenopeCeiGraCur != null) {
				// The link id must be taken from the record before it is deleted, because the rest
				// of the chain starts from it.
				lon_idGraFamCon = cenopeCeiGraCur.getIdGraFamCon();
				cenopeCeiGraCur.setOptimistLock(lon_optimistLock);
				cenopeCeiGraCur.delete(conn);
			}
            strwhere = "ID_GRA_FAM_CON = "+lon_idGraFamCon;
            Vector vGraFamCon = CenopeCeiGraFamCon.search(conn, strwhere, "");
            if(vGraFamCon.size()>0){
            	// Only the first row of each search is used, here and for CenopeCeiGra and
            	// CenopeCeiSer below; the empty order argument leaves no sort applied by this
            	// code.
            	CenopeCeiGraFamCon cenopeCeiGraFamCon = (CenopeCeiGraFamCon)vGraFamCon.get(0);
            	lon_idGra=cenopeCeiGraFamCon.getIdGra();
            	lon_idCon = cenopeCeiGraFamCon.getIdCon();
            	strwhere = "ID_GRA = "+lon_idGra;
            	Vector vGra = CenopeCeiGra.search(conn, strwhere, "");
            	if(vGra.size()>0){
            		CenopeCeiGra cenopeCeiGra = (CenopeCeiGra)vGra.get(0);
            		lon_idSer=cenopeCeiGra.getIdSer();
            		strwhere = "ID_SER = "+lon_idSer;
            		Vector vSer = CenopeCeiSer.search(conn, strwhere, "");
            		if(vSer.size()>0){
            			CenopeCeiSer cenopeCeiSer = (CenopeCeiSer)vSer.get(0);
            			idSecElem = new Long(cenopeCeiSer.getIdSecuencialElementos());

            			// Each element is read as a Hashtable and looked up with the boxed
            			// idSecElem, so the flag found depends on that key being present. When the
            			// key is absent, null is written to the rows.
            			Vector vFlgGraVigCar = CenCeiComunHelper.getFlgGraVigCar(header, idSecElem, null, null);
            			if(vFlgGraVigCar.size()>0){
            				// Built once and reused for every search below; for example, sequence
            				// 12 and consign 3 give "ID_SECUENCIAL_ELEMENTOS = 12 AND ID_CON = 3".
            				strwhere = "ID_SECUENCIAL_ELEMENTOS = "+idSecElem+" AND ID_CON = "+lon_idCon;

            				for(int i=0;i<vFlgGraVigCar.size();i++){
            					Hashtable hFlgGraVigCar = (Hashtable)vFlgGraVigCar.get(i);

            					// Each pass reads the same idSecElem key and writes the same flag.
            					// For example, two hashtables of three entries each make the rows
            					// get searched and updated six times.
            					for(int j=0;j<hFlgGraVigCar.size();j++){
            						String FlgGraVigCar = (String)hFlgGraVigCar.get(idSecElem);

            						// The search is repeated on every pass, so each update works
            						// on freshly read rows.
            						Vector vGruCon = CenopeCeiGruCon.search(conn, strwhere, "");
            						for(int k=0;k<vGruCon.size();k++){
            							CenopeCeiGruCon cenopeCeiGruCon = (CenopeCeiGruCon) vGruCon.get(k);
            							cenopeCeiGruCon.setFlgGraVigCar(FlgGraVigCar);
            							cenopeCeiGruCon.update(conn);
            						}
            					}
            				}
            			}
            		}
            	}
            }
            // ==============================
            // STORE THE DELETED PK INTO RESULT
            // ==============================
            RESULT.setIdGraCur(new Long(lon_idGraCur));
            // The result must be stored before commit because getResult only reads it back from
            // the ExecuteObject.
            object.setBusinessObject(RESULT);
            object.commit();

        } catch (InvalidRequest e) {
            // Each handler prints the stack trace, logs a timestamped error and turns the
            // exception into a CenBusinessRuleException keyed by a bundle message. The local key
            // variables are not used after assignment.
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String Key = "InvalidRequestXMLFormat";
        	// Only this handler formats its message, inserting _INPUT (0) into the bundle text.
        	String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"),new Integer(_INPUT));
            
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);            
        } catch (InvalidResult e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

        	String KEY = "InvalidXMLFormat";
        	String MESSAGE = object.getBundleValue("InvalidXMLFormat");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String KEY = "MissingMandatoryFieldInRequestXML";
        	String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
        } catch (InvalidValueFormatException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        	
        	String KEY = "InvalidRequestXMLFormat";
        	String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");

            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
        } catch (CenBusinessRuleException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            // Business errors from validation or the helper are rethrown unchanged, keeping their
            // own code and key.
            throw e;
        } catch (SQLException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");

        	String KEY = "ErrorWhileOperatingDatabase";
        	String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");

            // Unlike the converted cases above, the SQL and corrupted-register handlers build a
            // new exception without passing the caught one.
            throw new CenBusinessRuleException (_ERROR_BUSINESS_CODE, "ErrorWhileOperatingDatabase", MESSAGE) ;
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            
            String KEY = "CorruptedRegister";
            String MESSAGE = object.getBundleValue("CorruptedRegister");
            
            throw new CenBusinessRuleException (_ERROR_BUSINESS_CODE, "CorruptedRegister", MESSAGE);
        }
	}
    
    /**
     * The cast returns null when executeBusiness stored nothing, for example after it threw.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result = (Result)object.getBusinessObject();
        return result;
    }
    
}
