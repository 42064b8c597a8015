/*
 * Deletes a report template and everything hanging from it, then answers with the deleted
 * template's id. executeBusinessImpl reads the template id from the delete request and calls
 * deleteTemplate. It then wraps pTemplate.getIdTemplate() in a configuration-delete result,
 * commits the ExecuteObject and stores the result for getResult. deleteTemplate removes rows
 * bottom-up: configuration rows first, then for each top-level block its items' columns and
 * technical characteristics, its items, its child blocks and the block itself, then owner rows and
 * finally the template row. All statements share one connection, and the commit happens only after
 * every delete has returned normally.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapTemplateBlock;
import com.cydenex.ocen.sap.persistence.CensapTemplateConfig;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.sap.persistence.CensapTemplateOwner;
import com.cydenex.ocen.sap.persistence.CensapTemplateTecChars;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.sap.servlets.CenSapConfigurationDeleteResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapConfigurationDeleteResult;
import com.cydenex.ocen.sap.servlets.ICenSapDeleteTemplateRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenSapTemplateDelete
    extends CenSapStandardService
{
    /**
     * Bundle keys and codes used to build CenBusinessRuleException messages; _OPERATION and
     * _TABLE_NAME are the format arguments of the table-action message.
     */
    private static final String _ERROR_XML = "InvalidRequestXMLFormat";
    private static final int _INPUT = 0;
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    private static final String _OPERATION = "";
    private static final String _TABLE_NAME = "CensapTemplatesReport";
    private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }


    protected void executeBusiness(ExecuteObject object)
        throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    /**
     * Any exception skips both commit and setBusinessObject, so no result is stored on failure.
     */
    private void executeBusinessImpl(ExecuteObject object)
        throws CenBusinessRuleException {
        try {
            CensapTemplatesReport pTemplate = null;
            ICenSapDeleteTemplateRequest REQUEST =
                    (ICenSapDeleteTemplateRequest) object.getRequest();
            ICenSapDeleteTemplateRequest.CenSapTemplates rqTemplate = REQUEST.
                    getCenSapTemplates();
            pTemplate = deleteTemplate(rqTemplate, object);
            ICenSapConfigurationDeleteResult result = new
                                                    CenSapConfigurationDeleteResultDOMImpl();
            ICenSapConfigurationDeleteResult.CenSapConfiguration rConfiguration =
                    new ICenSapConfigurationDeleteResult.
                    CenSapConfiguration();
            // The id comes from the template object read before deletion, so it echoes the
            // requested id.
            rConfiguration.setResult(pTemplate.getIdTemplate());
            result.setCenSapConfiguration(rConfiguration);
            // Reached only after deleteTemplate returned, meaning every delete above ran without
            // an exception.
            object.commit();
            object.setBusinessObject(result);
        }
        catch (InvalidRequest e) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = String_helper.format(
                    object.getBundleValue(_ERROR_XML),
                    new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, _ERROR_XML, MESSAGE);
        }
        catch (InvalidResult e) {
            final String KEY = _ERROR_XML;
            final String MESSAGE = object.getBundleValue(_ERROR_XML);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, _ERROR_XML, MESSAGE);
        }
    }

    /**
     * Returns the template object as read before its row was deleted, and throws
     * CenBusinessRuleException when no template has the requested id. Child rows are located by
     * search calls whose where clauses are built by concatenating numeric ids.
     */
    protected CensapTemplatesReport deleteTemplate(
        ICenSapDeleteTemplateRequest.CenSapTemplates rqTemplate,
        ExecuteObject object) throws CenBusinessRuleException, InvalidRequest {
        CensapTemplatesReport pTemplate = null;
        CensapTemplateConfig pTemplateConf = new CensapTemplateConfig();
        CensapTemplateBlock pTemplateBlock = new CensapTemplateBlock();
        CensapTemplateBlock pTempBlock2 = new CensapTemplateBlock();
        CensapTemplateItem pTemplateItem = new CensapTemplateItem();
        CensapTemplateItemColumn pTempIColumn = new CensapTemplateItemColumn();
        CensapTemplateTecChars pTempITecChar = new CensapTemplateTecChars();
        CensapTemplateOwner pTemplateOwner = null;

        try {
            long loIdTemplate = rqTemplate.getIdTemplate();
            long loOptimistLock = rqTemplate.getOptimistLock();
            Connection conn = object.getConnection();
            // Reading first means a wrong id stops before any child row is removed.
            pTemplate = CensapTemplatesReport.read(conn, loIdTemplate);
            if (pTemplate == null)
              throw new CenBusinessRuleException(100, "RegisterNotFound",
                  String_helper.format(object.getBundleValue("RegisterNotFound"), "TEMPLATE: " + loIdTemplate));
            // The template row carries the optimistic lock value sent in the request, while every
            // child row deleted below gets a fixed lock of 1.
            pTemplate.setOptimistLock(loOptimistLock);
            // Example: template id 42 gives "id_template = 42".
            String str_where = "id_template = " + loIdTemplate;
            Vector vec_tempconf = CensapTemplateConfig.search(conn, str_where,
                    null);
            if (vec_tempconf != null && vec_tempconf.size() > 0) {
                for (int i = 0; i < vec_tempconf.size(); i++) {
                    pTemplateConf = (CensapTemplateConfig)
                                    vec_tempconf.elementAt(i);
                    long loIdTempConf = pTemplateConf.getIdTemplate();
                    pTemplateConf.setOptimistLock(1l);
                    pTemplateConf.delete(conn);
                }
            }

            // Only top-level blocks are selected; with id 42 the filter reads "id_template = 42
            // and cen_id_block is null". Their child blocks are reached through cen_id_block
            // inside the loop.
            str_where = "id_template = " + loIdTemplate +
                        " and cen_id_block is null";
            Vector vec_tempblock = CensapTemplateBlock.search(conn, str_where,
                    null);
            for (int i = 0; i < vec_tempblock.size(); i++) {
                pTemplateBlock = (CensapTemplateBlock) vec_tempblock.elementAt(
                        i);
                long loIdTempBlock = pTemplateBlock.getIdBlock();
                str_where = "id_block = " + loIdTempBlock;
                Vector vec_tempitem = CensapTemplateItem.search(conn, str_where,
                        null);
                // Each item's columns and technical characteristics are deleted before the item
                // itself, and both searches reuse the same id_item filter.
                for (int j = 0; j < vec_tempitem.size(); j++) {
                    pTemplateItem = (CensapTemplateItem) vec_tempitem.
                                    elementAt(j);
                    long loIdTempItem = pTemplateItem.getIdItem();
                    str_where = "id_item = " + loIdTempItem;

                    Vector vec_tempitemcolumn = CensapTemplateItemColumn.search(
                            conn, str_where, null);
                    for (int k = 0; k < vec_tempitemcolumn.size(); k++) {
                        pTempIColumn = (CensapTemplateItemColumn)
                                       vec_tempitemcolumn.elementAt(k);
                        pTempIColumn.setOptimistLock(1l);
                        pTempIColumn.delete(conn);
                    }

                    Vector vec_tempitemTecChar = CensapTemplateTecChars.search(
                            conn, str_where, null);
                    for (int k = 0; k < vec_tempitemTecChar.size(); k++) {
                        pTempITecChar = (CensapTemplateTecChars)
                                        vec_tempitemTecChar.
                                        elementAt(k);
                        pTempITecChar.setOptimistLock(1l);
                        pTempITecChar.delete(conn);
                    }

                    pTemplateItem.setOptimistLock(1l);
                    pTemplateItem.delete(conn);
                }
                // Child blocks are found through their parent link, e.g. block 7 gives
                // "cen_id_block = 7"; nesting is followed one level down.
                str_where = "cen_id_block = " + loIdTempBlock;
                Vector vec_tempblock2 = CensapTemplateBlock.search(conn,
                        str_where, null);
                for (int l = 0; l < vec_tempblock2.size(); l++) {
                    pTempBlock2 = (CensapTemplateBlock) vec_tempblock2.
                                  elementAt(l);
                    long loIdTempBlock2 = pTempBlock2.getIdBlock();
                    str_where = "id_block = " + loIdTempBlock2;
                    Vector vec_tempitem2 = CensapTemplateItem.search(conn,
                            str_where, null);
                    // Same item cleanup as for the parent block: columns, then technical
                    // characteristics, then the item.
                    for (int j = 0; j < vec_tempitem2.size(); j++) {
                        pTemplateItem = (CensapTemplateItem) vec_tempitem2.
                                        elementAt(j);
                        long loIdTempItem = pTemplateItem.getIdItem();
                        str_where = "id_item = " + loIdTempItem;

                        Vector vec_tempitemcolumn2 = CensapTemplateItemColumn.
                                search(conn, str_where, null);
                        for (int k = 0; k < vec_tempitemcolumn2.size(); k++) {
                            pTempIColumn = (CensapTemplateItemColumn)
                                           vec_tempitemcolumn2.elementAt(k);
                            pTempIColumn.setOptimistLock(1l);
                            pTempIColumn.delete(conn);
                        }

                        Vector vec_tempitemTecChar = CensapTemplateTecChars.
                                search(conn, str_where, null);
                        for (int k = 0; k < vec_tempitemTecChar.size(); k++) {
                            pTempITecChar = (CensapTemplateTecChars)
                                            vec_tempitemTecChar.
                                            elementAt(k);
                            pTempITecChar.setOptimistLock(1l);
                            pTempITecChar.delete(conn);
                        }

                        pTemplateItem.setOptimistLock(1l);
                        pTemplateItem.delete(conn);
                    }
                    // Each child block goes after its items, and the parent block goes after all
                    // its children.
                    pTempBlock2.setOptimistLock(1l);
                    pTempBlock2.delete(conn);
                }
                pTemplateBlock.setOptimistLock(1l);
                pTemplateBlock.delete(conn);
            }

            str_where = "id_template = " + loIdTemplate;
            Vector vec_tempown = CensapTemplateOwner.search(conn, str_where,
                    null);
            // Owner rows are deleted as read, without setting an optimistic lock.
            if (vec_tempown != null && vec_tempown.size() > 0) {
                for (int i = 0; i < vec_tempown.size(); i++) {
                    pTemplateOwner = (CensapTemplateOwner) vec_tempown.
                                     elementAt(i);
                    pTemplateOwner.delete(conn);
                }
            }
            // The template row is removed last, after every row selected by its id.
            pTemplate.delete(conn);
        }
        catch (SQLException e) {
            // SQL failures print their stack trace and report the table-action message, with
            // _OPERATION and _TABLE_NAME as format arguments.
            e.printStackTrace();
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            final String MESSAGE = String_helper.format(
                    object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
                    _OPERATION, _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        }
        catch (GcgcCorruptedRegisterException e) {
            // Uses the bundle message unformatted, unlike the SQL branch above.
            final String KEY = _CORRUPTED_REGISTER;
            final String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
        }
        catch (Exception e) {
            // Any other exception falls back to the generic method-execution key.
            final String KEY = CEN_ERR_EXECUTING_METHOD;
            final String MESSAGE = object.getBundleValue(
                    CEN_ERR_EXECUTING_METHOD);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, CEN_ERR_EXECUTING_METHOD, MESSAGE);
        }

        return pTemplate;
    }

    /**
     * Casts the configuration-delete result stored by executeBusinessImpl; nothing is stored there
     * when that method threw.
     */
    protected Result getResult(ExecuteObject object) throws
                  CenBusinessRuleException {
      ICenSapConfigurationDeleteResult result = (
          ICenSapConfigurationDeleteResult) object.
          getBusinessObject();
      return (Result) result;
    }
}
