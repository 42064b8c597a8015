/*
 * Stores a concession record, its optional beneficiary rows and its document rows from a service
 * request, then returns the new concession's id and optimistic-lock value. executeBusiness hands
 * off to executeBusinessImpl, which validates mandatory fields and inserts the concession first,
 * because the concession id is copied onto each child row. Beneficiaries are inserted only when
 * the request carries them; documents follow, and the ExecuteObject is committed once, after every
 * insert has run. The result is stored as the ExecuteObject's business object, which getResult
 * later returns. Request, validation, result and SQL failures are each converted to a
 * CenBusinessRuleException with code -100 and a message looked up from the bundle by key.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcBeneficiary;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcession;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcessionDocument;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertConcessionRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertConcessionResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertConcessionRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertConcessionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenSapInsertConcession
    extends CenSapStandardService
{

    /**
     * Bundle keys for the error messages; each catch block in executeBusinessImpl picks one of
     * these keys.
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
    private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    /**
     * Bundle key for the action word that is placed into the table-error message, together with
     * _TABLE_NAME.
     */
    private static final String _INSERT = "Insert";
    private static final String _TABLE_NAME = "CENSAP_VC_CONCESSION";
    /**
     * Error code given to every CenBusinessRuleException raised by executeBusinessImpl, whatever
     * the cause.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Single format argument for the invalid-XML message, used by both the InvalidRequest and
     * InvalidResult handlers.
     */
    private static final int _INPUT = 0;

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    protected Result getResult(ExecuteObject pExecuteObject)
        throws CenBusinessRuleException
    {
        // The cast expects the ICenSapInsertConcessionResult that executeBusinessImpl stores at
        // its last step, so this is read only after a successful executeBusiness.
        ICenSapInsertConcessionResult rsObject = (ICenSapInsertConcessionResult) pExecuteObject.getBusinessObject();
        return rsObject;
    }
    protected void executeBusiness(ExecuteObject pExecuteObject)
        throws CenBusinessRuleException
    {
        executeBusinessImpl(pExecuteObject);
    }
    private static void executeBusinessImpl(ExecuteObject pExecuteObject)
        throws CenBusinessRuleException
    {
        // The request must be the DOM implementation; any other type fails this cast with a
        // ClassCastException, which none of the catch blocks below handle.
        CenSapInsertConcessionRequestDOMImpl ICenSapInsertConcession = (CenSapInsertConcessionRequestDOMImpl) pExecuteObject.getRequest();

        ICenSapInsertConcessionRequest.CenSapDates rqDates = null;
        ICenSapInsertConcessionRequest.CenSapDates.Concession rqConcession = null;
        ICenSapInsertConcessionRequest.CenSapDates.Beneficiary rqBenefi = null;
        ICenSapInsertConcessionRequest.CenSapDates.Documentation rqDocumen = null;
        ICenSapInsertConcessionResult rsCenSapInsertConcession = null;
        ICenSapInsertConcessionResult.CenSapDates rDates = null;
        ICenSapInsertConcessionResult.CenSapDates.Concession rConcession = null;
        Log logInstance = Log.getInstance();
        CensapVcConcession pCenSapInsertConcession = null;
        try
        {
            // Validation runs before any field is read or any row is written, so a missing field
            // raises MissingMandatoryFieldException before anything reaches the connection.
            ICenSapInsertConcession.validateMandatoryFields();
            rqDates = ICenSapInsertConcession.getCenSapDates();
            rqConcession = rqDates.getConcession();
            rqDocumen = rqDates.getDocumentation();
            // The concession goes first because the beneficiary and document inserts read its id
            // through getIdConcession.
            pCenSapInsertConcession = insertConcession(rqConcession, pExecuteObject);
            // Beneficiaries are optional in the request, while the documentation block is always
            // passed on to insertDocumentation.
            if (rqDates.existsBeneficiary())
            {
                rqBenefi = rqDates.getBeneficiary();
                insertBeneficiary(rqBenefi, pCenSapInsertConcession, pExecuteObject);
            }
            insertDocumentation(rqDocumen, pCenSapInsertConcession, pExecuteObject);
            // The single commit comes only after all three insert steps; if any of them throws,
            // control jumps to a catch block and this commit is skipped.
            pExecuteObject.commit();
            rsCenSapInsertConcession = new CenSapInsertConcessionResultDOMImpl();
            rDates = new ICenSapInsertConcessionResult.CenSapDates();
            rConcession = new ICenSapInsertConcessionResult.CenSapDates.Concession();
            // The response carries the id and lock held by the concession entity after its insert;
            // the child rows' ids are not returned.
            rConcession.setIdConcession(pCenSapInsertConcession.getIdConcession());
            rConcession.setOptimistLock(pCenSapInsertConcession.getOptimistLock());
            rDates.setConcession(rConcession);
            rsCenSapInsertConcession.setCenSapDates(rDates);
            pExecuteObject.setBusinessObject(rsCenSapInsertConcession);
        }
        catch (InvalidRequest ex)
        {
            String key = _INVALID_XML_FORMAT;
            // The bundle text is formatted with _INPUT (0) as its one argument.
            String message = String_helper.format(pExecuteObject.getBundleValue(key), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (MissingMandatoryFieldException ex)
        {
            // This is the only handler that logs the exception with a timestamp before converting
            // it.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            String key = _MISSING_MANDATORY_FIELD;
            String message = pExecuteObject.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidValueFormatException ex)
        {
            String key = _INVALID_REQ_XML_FORMAT;
            String message = pExecuteObject.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (SQLException ex)
        {
            // The message fills two placeholders: the bundle text for the Insert key and the table
            // name. The same CENSAP_VC_CONCESSION name is reported when a beneficiary or document
            // insert fails, because all three steps share this handler.
            String aux = _INSERT;
            logInstance.error(ex.getMessage());
            String key = _CANT_MAKE_ACTION_IN_TABLE;
            String message = String_helper.format(pExecuteObject.getBundleValue(key),
                pExecuteObject.getBundleValue(aux),
                _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidResult ir)
        {
            // This handler logs the message, then builds the same key and message as the
            // InvalidRequest handler.
            Log.getInstance().error(ir.getMessage());
            String key = _INVALID_XML_FORMAT;
            String message = String_helper.format(pExecuteObject.getBundleValue(key), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ir, _ERROR_BUSSINES_CODE, key, message);
        }
    }

    /**
     * Builds a concession from the request data and inserts it.
     *
	 * @param rqConcession
	 * @param pExecuteObject
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
    protected static CensapVcConcession insertConcession(ICenSapInsertConcessionRequest.CenSapDates.Concession rqConcession,
        ExecuteObject pExecuteObject)
        throws InvalidRequest, CenBusinessRuleException, SQLException
    {
        CensapVcConcession pCenSapInsertConcession = null;
        // The fully qualified class name is recorded as the update program on the concession and
        // on every child row.
        String strProgram = CenSapInsertConcession.class.getName();
        // New rows start at optimistic-lock value 0.
        long longOptimist = 0;
        pCenSapInsertConcession = new CensapVcConcession();
        pCenSapInsertConcession.setIdNode(rqConcession.getIdNode());
        // The request date is turned into a java.sql.Date through its millisecond value; the
        // scadenza date below is converted the same way.
        pCenSapInsertConcession.setValidateDate(new Date(rqConcession.getValidateDate().getTime()));
        pCenSapInsertConcession.setVolumeAve(rqConcession.getVolumeAve());
        // Optional numeric fields follow one pattern: a null request value is stored through the
        // matching setNull method rather than passed to the setter, while fields without such a
        // check go straight to their setter.
        if (rqConcession.getVolumeMax() == null)
        {
            pCenSapInsertConcession.setNullVolumeMax();
        }
        else
        {
            pCenSapInsertConcession.setVolumeMax(rqConcession.getVolumeMax());
        }
        pCenSapInsertConcession.setJump(rqConcession.getJump());
        pCenSapInsertConcession.setPowerAveNom(rqConcession.getPowerAveNom());
        pCenSapInsertConcession.setIdSize(rqConcession.getIdSize());
        pCenSapInsertConcession.setScadenzaDate(new Date(rqConcession.getScadenzaDate().getTime()));
        if (rqConcession.getYearPumpingAbsorption() == null)
        {
            pCenSapInsertConcession.setNullYearPumpingAbsortion();
        }
        else
        {
            pCenSapInsertConcession.setYearPumpingAbsortion(rqConcession.getYearPumpingAbsorption());
        }
        if (rqConcession.getIdMeasurePumping() == null)
        {
            pCenSapInsertConcession.setNullIdMeasurePumping();
        }
        else
        {
            pCenSapInsertConcession.setIdMeasurePumping(rqConcession.getIdMeasurePumping());
        }
        pCenSapInsertConcession.setPowerCanPub(rqConcession.getPowerCanPub());
        pCenSapInsertConcession.setRateCanPub(rqConcession.getRateCanPub());
        pCenSapInsertConcession.setExemCanPub(rqConcession.getExemCanPub());
        if (rqConcession.getPowerCanPubAside() == null)
        {
            pCenSapInsertConcession.setNullPowerCanPubAside();
        }
        else
        {
            pCenSapInsertConcession.setPowerCanPubAside(rqConcession.getPowerCanPubAside());
        }
        pCenSapInsertConcession.setTipologia(rqConcession.getTipologia());
        // The two note fields use the same null handling with the test reversed: a non-null value
        // is set, otherwise setNull is called.
        if (rqConcession.getNotePumpingAbs() != null)

        {
            pCenSapInsertConcession.setNotePumpingAbs(rqConcession.getNotePumpingAbs());
        }
        else
        {
            pCenSapInsertConcession.setNullNotePumpingAbs();
        }
        if (rqConcession.getNoteAdditionalReg() != null)

        {
            pCenSapInsertConcession.setNoteAdditionalRegional(rqConcession.getNoteAdditionalReg());
        }
        else
        {
            pCenSapInsertConcession.setNullNoteAdditionalRegional();
        }
        // The aside notes for public, coast and bim amounts are passed through without a null
        // check, unlike the aside power values next to them.
        pCenSapInsertConcession.setNoteCanPubAside(rqConcession.getNoteCanPubAside());
        pCenSapInsertConcession.setPowerOutCoast(rqConcession.getPowerOutCoast());
        pCenSapInsertConcession.setRateOutCoast(rqConcession.getRateOutCoast());
        if (rqConcession.getPowerOutCoastAside() == null)
        {
            pCenSapInsertConcession.setNullPowerOutCoastAside();
        }
        else
        {
            pCenSapInsertConcession.setPowerOutCoastAside(rqConcession.getPowerOutCoastAside());
        }
        pCenSapInsertConcession.setNoteOutCoastAside(rqConcession.getNoteOutCoastAside());
        pCenSapInsertConcession.setPowerOutBim(rqConcession.getPowerOutBim());
        pCenSapInsertConcession.setRateOutBim(rqConcession.getRateOutBim());
        if (rqConcession.getPowerOutBimAside() == null)
        {
            pCenSapInsertConcession.setNullPowerOutBimAside();
        }
        else
        {
            pCenSapInsertConcession.setPowerOutBimAside(rqConcession.getPowerOutBimAside());
        }
        pCenSapInsertConcession.setNoteOutBimAside(rqConcession.getNoteOutBimAside());
        if (rqConcession.getAdditionalRegional() == null)
        {
            pCenSapInsertConcession.setNullAdditionalRegional();
        }
        else
        {
            pCenSapInsertConcession.setAdditionalRegional(rqConcession.getAdditionalRegional());
        }
        if (rqConcession.getPumpingAbsorption() == null)
        {
            pCenSapInsertConcession.setNullPumpingAbsorption();
        }
        else
        {
            pCenSapInsertConcession.setPumpingAbsorption(rqConcession.getPumpingAbsorption());
        }
        if (rqConcession.getPowerAddRegAside() == null)
        {
            pCenSapInsertConcession.setNullPowerAddRegAside();
        }
        else
        {
            pCenSapInsertConcession.setPowerAddRegAside(rqConcession.getPowerAddRegAside());
        }
        pCenSapInsertConcession.setUpdateProgram(strProgram);
        // The requesting user's id, converted to a string, fills both the update user and the
        // tariff update user.
        pCenSapInsertConcession.setUpdateUser(String.valueOf(pExecuteObject.getRequest().getUser().getId()));
        pCenSapInsertConcession.setUpdateUserTarif(String.valueOf(pExecuteObject.getRequest().getUser().getId()));
        // Each new java.util.Date reads the clock on its own, so the create and update dates can
        // differ by a few milliseconds.
        pCenSapInsertConcession.setCreateDateExtended(new Date(new java.util.Date().getTime()));
        pCenSapInsertConcession.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
        pCenSapInsertConcession.setOptimistLock(longOptimist);
        // newId is called before insert and both use the ExecuteObject's connection, so the
        // inserted row falls under the commit made in executeBusinessImpl.
        pCenSapInsertConcession.newId(pExecuteObject.getConnection());
        pCenSapInsertConcession.insert(pExecuteObject.getConnection());
        return pCenSapInsertConcession;
    }
    /**
     * Inserts one beneficiary row per request node for the given concession.
     *
     * @param rqBeneficiary
     * @param pCenSapInsertConcession
     * @param pExecuteObject
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     * @throws SQLException
     */
    protected static void insertBeneficiary(ICenSapInsertConcessionRequest.CenSapDates.Beneficiary rqBeneficiary,
        CensapVcConcession pCenSapInsertConcession,
        ExecuteObject pExecuteObject)
        throws InvalidRequest, CenBusinessRuleException, SQLException
    {
        ICenSapInsertConcessionRequest.CenSapDates.Beneficiary.Nodo rqNodo = null;
        int intNodos = 0;
        CensapVcConcBeneficiary pCenSapConceBene = null;
        double douPercent = 0;
        String strPower = null;
        String strProgram = CenSapInsertConcession.class.getName();
        long longOptimist = 0;
        // A count of zero skips the loop, so no beneficiary rows are written and no error is
        // raised.
        intNodos = rqBeneficiary.getNodoCount();
        for (int i = 0; i < intNodos; i++)
        {
            // A fresh entity per node keeps values from one node from carrying over into the next
            // row.
            pCenSapConceBene = new CensapVcConcBeneficiary();
            rqNodo = rqBeneficiary.getNodo(i);
            douPercent = rqNodo.getPercent();
            strPower = rqNodo.getPower();
            // Each beneficiary row is linked to the concession inserted just before, through its
            // id.
            pCenSapConceBene.setIdConcession(pCenSapInsertConcession.getIdConcession());
            pCenSapConceBene.setBeneficiary(rqNodo.getIdBeneficiary());
            pCenSapConceBene.setTypeBeneficiary(rqNodo.getTypeBeneficiary());
            // Percent and power are copied as read from the node, with no check here on their
            // range or on the total across nodes.
            pCenSapConceBene.setPercent(douPercent);
            pCenSapConceBene.setPower(strPower);
            pCenSapConceBene.setUpdateProgram(strProgram);
            pCenSapConceBene.setUpdateUser(String.valueOf(pExecuteObject.getRequest().getUser().getId()));
            pCenSapConceBene.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            pCenSapConceBene.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            pCenSapConceBene.setOptimistLock(longOptimist);
            // Each row gets newId before its insert, on the same connection, as the concession
            // did.
            pCenSapConceBene.newId(pExecuteObject.getConnection());
            pCenSapConceBene.insert(pExecuteObject.getConnection());
        }
    }
    /**
     * Inserts one document row per request node for the given concession.
     *
     * @param rqDocument
     * @param pCenSapInsertConcession
     * @param pExecuteObject
     * @throws InvalidRequest
     * @throws CenBusinessRuleException
     * @throws SQLException
     */
    protected static void insertDocumentation(ICenSapInsertConcessionRequest.CenSapDates.Documentation rqDocument,
        CensapVcConcession pCenSapInsertConcession,
        ExecuteObject pExecuteObject)
        throws InvalidRequest, CenBusinessRuleException, SQLException
    {
        ICenSapInsertConcessionRequest.CenSapDates.Documentation.Nodo rqNodo = null;
        CensapVcConcessionDocument pCenSapConceDocu = null;
        int intNodos = 0;
        long longIdDocument = 0;
        String strProgram = CenSapInsertConcession.class.getName();
        long longOptimist = 0;
        // Unlike the beneficiary block, this block is processed on every request; a node count of
        // zero writes no document rows.
        intNodos = rqDocument.getNodoCount();
        for (int i = 0; i < intNodos; i++)
        {
            pCenSapConceDocu = new CensapVcConcessionDocument();
            rqNodo = rqDocument.getNodo(i);
            // The document id comes from the request node and is not generated here; newId is
            // still called before insert, as for the other entities.
            longIdDocument = rqNodo.getIdDocument();
            pCenSapConceDocu.setIdDocument(longIdDocument);
            // Every document row points at the same concession id, one row per node in request
            // order.
            pCenSapConceDocu.setIdConcession(pCenSapInsertConcession.getIdConcession());
            pCenSapConceDocu.setUpdateProgram(strProgram);
            pCenSapConceDocu.setUpdateUser(String.valueOf(pExecuteObject.getRequest().getUser().getId()));
            pCenSapConceDocu.setCreateDateExtended(new Date(new java.util.Date().getTime()));
            pCenSapConceDocu.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
            pCenSapConceDocu.setOptimistLock(longOptimist);
            pCenSapConceDocu.newId(pExecuteObject.getConnection());
            // Inserts share the ExecuteObject's connection and stay uncommitted until
            // executeBusinessImpl commits after this method returns.
            pCenSapConceDocu.insert(pExecuteObject.getConnection());
        }
    }
}
