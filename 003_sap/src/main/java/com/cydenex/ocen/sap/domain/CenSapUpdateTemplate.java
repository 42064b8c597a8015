/*
 * Replaces the content of a stored report template with the content of an update request, all
 * within one service call. executeBusiness casts the request and runs deleteTemplate. That step
 * clears expired report generations and the template's config, block, item, column and
 * technical-characteristic rows. insertTemplates then updates the template header and inserts
 * fresh rows with newly drawn ids. Finally the call commits and stores a result that pairs each
 * request id with its new database id. Both steps work on the ExecuteObject's connection and are
 * committed together at the end, except generation deletions, which are committed one at a time.
 * Checked failures become CenBusinessRuleException with code -100 and a bundle message, and
 * getResult hands the stored result back afterwards.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiMethodShared;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapReportGenerate;
import com.cydenex.ocen.sap.persistence.CensapTemplateBlock;
import com.cydenex.ocen.sap.persistence.CensapTemplateConfig;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.sap.persistence.CensapTemplateOwner;
import com.cydenex.ocen.sap.persistence.CensapTemplateTecChars;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.sap.servlets.CenSapUpdateTemplateResultResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateTemplateRequestRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateTemplateResultResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenSapResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Service whose business step rewrites a template in place: the template id and its report row are
 * kept, while the child rows are deleted and recreated from the request.
 */
public class CenSapUpdateTemplate extends CenSapStandardService {

    /**
     * Bundle key for the message used when the request or result XML cannot be parsed; the catch
     * blocks in executeBusinessImpl spell the same key out as a literal.
     */
    private final static String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    /**
     * Passed as the format argument of the invalid-request message, so its placeholder is filled
     * with 0.
     */
    private final static int _INPUT = 0;
    /**
     * Error code given to every CenBusinessRuleException this class builds, whatever the
     * underlying cause.
     */
    private final static int _ERROR_BUSSINES_CODE = -100;
    /**
     * Bundle key used when the persistence layer reports a corrupted record while reading or
     * deleting.
     */
    private static final String _CORRUPTED_REGISTER =
        "CorruptedRegister";
    /**
     * Bundle key for SQL failures; its message is formatted with _OPERATION and _TABLE_NAME as
     * arguments.
     */
    private static final String _CANT_MAKE_ACTION_IN_TABLE =
        "CantMakeTheActionInTable";
    private final static String _OPERATION = "";
    /**
     * Table name put into the SQL error message by both deleteTemplate and insertTemplates, even
     * when the failing statement touched another table.
     */
    private final static String _TABLE_NAME = "CensapTemplatesReport";
    /**
     * Bundle key for any other failure and for the in-generation rule raised in deleteTemplate.
     */
    private static final String CEN_ERR_EXECUTING_METHOD =
        "ErrorWhileExecutingMethod";
    /**
     * Bundle key for the message raised when the template still has report generations younger
     * than the maximum generation time.
     */
    private static final String REPORT_GENERATE = "ReportInGeneration";


    /**
     * Devuelve un string con los atributos del objeto
     */
    public String toString() {
        // Builds the text reflectively from this object's fields through ObjectAnalyzer.
        return ObjectAnalyzer.toString(this, false , true);
    }

    /**
     * Delegates straight to executeBusinessImpl, which leaves the result on the ExecuteObject for
     * getResult to return.
     */
    protected void executeBusiness(ExecuteObject object)
      throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    /**
     * Runs delete, then insert, on the requested template and commits only once both have
     * returned; an exception from either leaves object.commit() unreached.
     */
    private void executeBusinessImpl(ExecuteObject object)
      throws CenBusinessRuleException {

        ICenSapUpdateTemplateRequestRequest request = null;
        // The cast assumes the framework passes an ICenSapUpdateTemplateRequestRequest; any other
        // request type throws ClassCastException before the try block is entered.
        request = (ICenSapUpdateTemplateRequestRequest)object.getRequest();
        try {
            CensapTemplatesReport pTemplate = null;
            ICenSapUpdateTemplateRequestRequest.CenSapTemplates rqTemplates = request.getCenSapTemplates();
            ICenSapUpdateTemplateResultResult.CenSapTemplates resultado = new ICenSapUpdateTemplateResultResult.CenSapTemplates();
            ICenSapUpdateTemplateResultResult result = new CenSapUpdateTemplateResultResultDOMImpl();

            // Must run before insertTemplates: it clears the template's child rows, and it refuses
            // the update with a business error while generations are still running, so nothing
            // gets inserted in that case.
            pTemplate = this.deleteTemplate(rqTemplates, object);

            // Inserts the new rows and returns the id mapping that becomes the response body.
            resultado  = this.insertTemplates(rqTemplates, object);


            //El resultado final es OK, no lo cambiamos

               object.commit();
               result =  new CenSapUpdateTemplateResultResultDOMImpl();
               result.setCenSapTemplates(resultado);

               // Stores the result on the ExecuteObject; getResult reads it back from there.
               object.setBusinessObject(result);
        }catch(InvalidRequest e) {

            // Parse failures on the request side map to InvalidXMLFormat, formatted with _INPUT as
            // its argument.
            String key = "InvalidXMLFormat";

            String message = String_helper.format(
                            object.getBundleValue(key), new Integer(_INPUT));

            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidResult e) {

            // Parse failures on the result side use the same key, but the bundle text is passed
            // unformatted.
            String key = "InvalidXMLFormat";

            String message = object.getBundleValue(key);

            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, key, message);
        }
    }

    /**
     * Borra la configuración, los bloques, items, columnas y características
     * técnicas de la plantilla, tras eliminar las generaciones caducadas.
     * @param rqTemplate
     * @param object
     * @return la plantilla leída
     * @throws CenBusinessRuleException
     * @throws InvalidRequest
     */

    protected CensapTemplatesReport deleteTemplate (ICenSapUpdateTemplateRequestRequest.CenSapTemplates rqTemplate, ExecuteObject object)
    throws CenBusinessRuleException, InvalidRequest{
        // The template id and the client's lock value both come from the report node of the
        // request.
        long loIdTemplate;
     long loOptimistLock;
     CensapTemplatesReport pTemplate = null;
     CensapTemplateConfig pTemplateConf = new CensapTemplateConfig();
     CensapTemplateBlock pTemplateBlock = new CensapTemplateBlock();
     CensapTemplateBlock pTempBlock2 = new CensapTemplateBlock();
     CensapTemplateItem pTemplateItem = new CensapTemplateItem();
     CensapTemplateItemColumn pTempIColumn = new CensapTemplateItemColumn();
     CensapTemplateTecChars pTempITecChar = new CensapTemplateTecChars();
     List vecTempconf = null;
     List vecTempblock = null;
     List vecTempblock2 = null;
     List vecTempitem = null;
     List vecTempitemcolumn = null;
     List vecTempitemTecChar = null;
     Vector vGenerations = null;
     String strWhere = null;
     int iCont = 0;

        // Counts generations that still block the update: it starts at the number found and drops
        // by one for each expired generation deleted.
        int iGenerationReports = 0;

            try {
                loIdTemplate = rqTemplate.getReport().getIdTemplate();
                loOptimistLock = rqTemplate.getReport().getOptimistLock();
                //Borrado de la antigua plantilla
                Connection conn = object.getConnection();
                // Reads the template row; this object is also the method's return value, with the
                // request's lock value copied onto it further down.
                pTemplate = CensapTemplatesReport.read(conn, loIdTemplate);
                /*
                 * Se tiene que comprobar si la plantilla está siendo usada en algún
                 * informe que se estén generando por el proceso automático.
                 */
                vGenerations=CensapReportGenerate.search(conn,"ID_TEMPLATE = "+loIdTemplate,"");
                // The search above selects generations by concatenating the numeric template id
                // into the filter text.
                iGenerationReports = vGenerations.size();

                //Para borrar sólo las generaciones que superen el tiempo de generación máxima.
                long lTime=CenBdiShared.getMaxReportTime();

                // The current time is taken once, so every generation is aged against the same
                // instant.
                java.util.Date dNow = new java.util.Date();
                java.sql.Timestamp tsNow = new java.sql.Timestamp(dNow.getTime());

                // Iterates by index over the search result; the list itself is not altered, only
                // the separate counter.
                for (iCont = 0; iCont < vGenerations.size(); iCont++){
                    CensapReportGenerate pGenerate = (CensapReportGenerate)vGenerations.get(iCont);

                    java.sql.Timestamp ts = pGenerate.getGenerationDateTs();
                    // Age in milliseconds, compared with getMaxReportTime as it is. For example,
                    // with a limit of 3600000, a generation dated 7200000 ms ago is deleted and
                    // one dated 600000 ms ago is kept.
                    long lDiference = tsNow.getTime() - ts.getTime();
                    if (lDiference >= lTime){
                        // Each expired generation is deleted and committed at once, so these
                        // deletions persist even if the rest of the template update later fails.
                        pGenerate.delete(conn);
                        conn.commit();
                        iGenerationReports--;
                    }
                }

                // Any generation left is treated as still running. For example, with three
                // generations of which two expired, the counter ends at 1 and the update is
                // refused. The exception is caught below and rethrown with this bundle text.
                if (iGenerationReports > 0){
                    throw new BusinessRuleException(((CenSapResourceBundle)object.getBundle()).getString(REPORT_GENERATE), _ERROR_BUSSINES_CODE);
                }
                // Only sets the lock value in memory; this method performs no update of the
                // template row itself.
                pTemplate.setOptimistLock(loOptimistLock);

                // configuration ------+
                strWhere = "id_template = "+loIdTemplate;
                // The template's config rows are deleted first; a null or empty search result
                // skips the loop.
                vecTempconf = CensapTemplateConfig.search(conn,strWhere,null);
                if ((vecTempconf==null) || (vecTempconf.isEmpty())){
                	// no hay configuraciones
                } else {
                	for (int i=0; i<vecTempconf.size(); i++){
                		pTemplateConf = (CensapTemplateConfig)vecTempconf.get(i);
                        // Each child row gets lock value 1 before delete, matching the value
                        // insertTemplates writes on the configs, blocks, columns and technical
                        // characteristics it creates.
                        pTemplateConf.setOptimistLock(1);

                    pTemplateConf.delete(conn);
                	}
                }

                // block ------+----+
                strWhere = "id_template = "+loIdTemplate+" and cen_id_block is null";
                // Starts from top-level blocks only; their direct children are handled inside this
                // loop, and blocks nested below that level are not visited by this method.
                vecTempblock = CensapTemplateBlock.search(conn,strWhere,null);
                for (int i=0; i<vecTempblock.size(); i++){
                	pTemplateBlock = (CensapTemplateBlock)vecTempblock.get(i);
                	long loIdTempBlock = pTemplateBlock.getIdBlock();

	                //------item ---------+
	                strWhere = "id_block = "+loIdTempBlock;
	                // The block's items are removed together with their columns and technical
	                // characteristics: dependent rows first, the item itself last.
	                vecTempitem = CensapTemplateItem.search(conn,strWhere,null);
	                int j=0;
	                for (j=0; j<vecTempitem.size(); j++){
	                	pTemplateItem = (CensapTemplateItem)vecTempitem.get(j);
	                	long loIdTempItem = pTemplateItem.getIdItem();

	                	//---itemcolumn --+
	                	strWhere = "id_item = "+loIdTempItem;
	                	// strWhere now holds the item filter and is reused unchanged for the
	                	// technical-characteristic search below.
	                	vecTempitemcolumn = CensapTemplateItemColumn.search(conn,strWhere,null);
                		int k=0;
	                	for (k=0; k<vecTempitemcolumn.size(); k++){
	                		pTempIColumn = (CensapTemplateItemColumn)vecTempitemcolumn.get(k);
	                        pTempIColumn.setOptimistLock(1L);
	                        pTempIColumn.delete(conn);
	                	}

	                	//---TecChars --+
                		vecTempitemTecChar = CensapTemplateTecChars.search(conn,strWhere,null);

                		for (k=0; k<vecTempitemTecChar.size(); k++){
	                		pTempITecChar = (CensapTemplateTecChars)vecTempitemTecChar.get(k);
	                		pTempITecChar.setOptimistLock(1L);
	                		pTempITecChar.delete(conn);
	                    }

	                	pTemplateItem.setOptimistLock(1L);
	                    pTemplateItem.delete(conn);
	                } // item
	                //-------+---+ item

	                //------ block2 ---------+
                    strWhere = "cen_id_block = "+loIdTempBlock;
	                // Child blocks are found through their parent reference and emptied of items,
	                // columns and technical characteristics before the parent block itself is
	                // deleted.
	                vecTempblock2 = CensapTemplateBlock.search(conn,strWhere,null);
	                for (int l=0; l<vecTempblock2.size(); l++){
	                	pTempBlock2 = (CensapTemplateBlock)vecTempblock2.get(l);
	                	long loIdTempBlock2 = pTempBlock2.getIdBlock();

		                //------item ---------+
		                strWhere = "id_block = "+loIdTempBlock2;
		                vecTempitem = CensapTemplateItem.search(conn,strWhere,null);
		                for (j=0; j<vecTempitem.size(); j++){
		                	pTemplateItem = (CensapTemplateItem)vecTempitem.get(j);
		                	long loIdTempItem = pTemplateItem.getIdItem();

		                	//---itemcolumn --+
		                	strWhere = "id_item = "+loIdTempItem;
		                	vecTempitemcolumn = CensapTemplateItemColumn.search(conn,strWhere,null);
	                		int k=0;
		                	for (k=0; k<vecTempitemcolumn.size(); k++){
		                		pTempIColumn = (CensapTemplateItemColumn)vecTempitemcolumn.get(k);
		                        pTempIColumn.setOptimistLock(1L);
		                        pTempIColumn.delete(conn);
		                	}

		                	// For items of child blocks, technical characteristics are removed
		                	// through CenBdiMethodShared.deleteObject, which receives the
		                	// persistence class name and an id_item filter, instead of being
		                	// loaded and deleted one by one.
		                	pTemplateItem.setOptimistLock(1L);

		                	// borrar la caracteristicas tecnicas

		                	CenBdiMethodShared.deleteObject(conn,
		                	  "com.cydenex.ocen.sap.persistence." +
		                	  "CensapTemplateTecChars", "id_item=" + pTemplateItem.getIdItem());


		                    pTemplateItem.delete(conn);
		                } // item
		                //-------+---+ item

	                	pTempBlock2.setOptimistLock(1L);
	                    // The child block is deleted only after all its items are gone.
	                    pTempBlock2.delete(conn);


	                } // block2
	                //-------+---+ block2

                	pTemplateBlock.setOptimistLock(1L);
                    // The top-level block goes last, after its own items and its child blocks.
                    pTemplateBlock.delete(conn);
                } // block
                //-------+---+ block
            return pTemplate;
        } catch (SQLException e) {
            // An SQL failure anywhere above becomes a CantMakeTheActionInTable error.
            e.printStackTrace();

            String key = _CANT_MAKE_ACTION_IN_TABLE;

            String message = String_helper.format(
                                object.getBundleValue(key), _OPERATION, _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, key, message);
        } catch (GcgcCorruptedRegisterException e) {
                  // Corrupted records reported by the persistence layer map to the
                  // CorruptedRegister message.
                  e.printStackTrace();
                  String key = _CORRUPTED_REGISTER;

                  String message = object.getBundleValue(key);
                  throw Exception_helper.convertToCenBusinessRuleException(
                      e, _ERROR_BUSSINES_CODE, key, message);
        } catch (BusinessRuleException e) {
            // Reached through the in-generation rule above; the exception's own message, the
            // ReportInGeneration text, is passed on as the error message.
            String key = CEN_ERR_EXECUTING_METHOD;

            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, key, e.getMessage());
        } catch (Exception e) {
            // Anything else, runtime exceptions included, is reported under
            // ErrorWhileExecutingMethod.
            e.printStackTrace();
            String key = CEN_ERR_EXECUTING_METHOD;

            String  message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, key, message);
            }
    }

    /**
     * Rewrites the template header and inserts new child rows from the request, drawing a fresh id
     * for each and recording request-id to database-id pairs in the returned structure. Hashtables
     * keyed by the request's ids link children to rows inserted earlier, so blocks must precede
     * items, and items must precede columns and technical characteristics.
     */
    private ICenSapUpdateTemplateResultResult.CenSapTemplates insertTemplates(ICenSapUpdateTemplateRequestRequest.CenSapTemplates rqTemplates
    , ExecuteObject object) throws CenBusinessRuleException, InvalidRequest, InvalidResult{
        ICenSapUpdateTemplateResultResult.CenSapTemplates rsTemplates = new ICenSapUpdateTemplateResultResult.CenSapTemplates();

        //ATRIBUTOS DE TEMPLATE_REPORT
        CensapTemplatesReport pReport = null;
        CensapTemplateConfig pConfig = null;
        CensapTemplateBlock pBlock = null;
        CensapTemplateItem pItem = null;
        CensapTemplateItemColumn pColumn = null;
        CensapTemplateTecChars pTecChar = null;
        CensapTemplateOwner pOwner = null;


        ICenSapUpdateTemplateResultResult.CenSapTemplates.Report rsReport = new ICenSapUpdateTemplateResultResult.CenSapTemplates.Report();
        ICenSapUpdateTemplateResultResult.CenSapTemplates.Config rsConfig = new ICenSapUpdateTemplateResultResult.CenSapTemplates.Config();
        ICenSapUpdateTemplateResultResult.CenSapTemplates.Block rsBlock = new ICenSapUpdateTemplateResultResult.CenSapTemplates.Block();
        ICenSapUpdateTemplateResultResult.CenSapTemplates.Item rsItem = new ICenSapUpdateTemplateResultResult.CenSapTemplates.Item();
        ICenSapUpdateTemplateResultResult.CenSapTemplates.Columns rsColumn = new ICenSapUpdateTemplateResultResult.CenSapTemplates.Columns();
        ICenSapUpdateTemplateResultResult.CenSapTemplates.TechnicalChars rsTecChar = new ICenSapUpdateTemplateResultResult.CenSapTemplates.TechnicalChars();

        // Read outside the try, so a request without a report node fails here without being
        // wrapped in a business error.
        long loIdTemplate = rqTemplates.getReport().getIdTemplate();
        try {
            String strClassName = getClass().getName();
            // One date, taken once, stamps every row this call writes.
            java.sql.Date datToday = new java.sql.Date(new Date().getTime());
            // Audit fields record the requesting user's id as text and this class's name as the
            // program.
            String strUserId = String.valueOf(object.getRequest().getUser().getId());
            Connection conn = object.getConnection();

            // The template is read again here rather than taken from deleteTemplate; its stored
            // id, not the request id, is written into all child rows.
            pReport = CensapTemplatesReport.read(conn, loIdTemplate);
            long idTemplate = pReport.getIdTemplate();

            // 1. Actualizar el report ---+
            pReport.setName(rqTemplates.getReport().getName());
            pReport.setIdTypeTemplate(rqTemplates.getReport().getIdTypeTemplate());
            pReport.setIdNode(rqTemplates.getReport().getIdNode());
            pReport.setIdSubtypeTemplate(rqTemplates.getReport().getIdSubtypeTemplate());
            pReport.setIdLogo(rqTemplates.getReport().getIdLogo());
            // The protected flag is true only when the request sends 1; a null value throws
            // NullPointerException and ends in the generic error.
            pReport.setFProtected(rqTemplates.getReport().getFProtected().longValue()==1);
            pReport.setUpdateDateExtended(datToday);
            pReport.setUpdateUser(strUserId);
            pReport.setUpdateProgram(strClassName);
            // The lock value comes from the request; the value read back after update is the one
            // returned to the client in the report node.
            pReport.setOptimistLock(rqTemplates.getReport().getOptimistLock());

            pReport.update(conn);

            //Se genera la parte del resultado
            rsReport.setIdTemplate(new Long(idTemplate));
            rsReport.setOptimistLock(new Long(pReport.getOptimistLock()));
            rsTemplates.setReport(rsReport);
            ICenSapUpdateTemplateResultResult.CenSapTemplates.Config.Nodo nodConfig = null;

            // 2. Crear el Config con el id de report ---+
            for (int icfg=0; icfg<rqTemplates.getConfig().getNodoCount(); icfg++){
                pConfig = new CensapTemplateConfig();

                pConfig.newId(conn);
                long lIdConfig = pConfig.getIdTemplateConfig();

                pConfig.setIdTemplate(idTemplate);

                //Sólo se rellena si tiene un valor
                if(rqTemplates.getConfig().getNodo(icfg).getName()==null)
                    pConfig.setNullName();
                    else
                    	pConfig.setName(rqTemplates.getConfig().getNodo(icfg).getName());

                //Sólo se rellena si tiene un valor
                if(rqTemplates.getConfig().getNodo(icfg).getTextElement()==null)
                	pConfig.setNullTextElement();
                    else
                        pConfig.setTextElement(rqTemplates.getConfig().getNodo(icfg).getTextElement());

                //Sólo se rellena si tiene un valor
                if(rqTemplates.getConfig().getNodo(icfg).getCharactCode()==null)
                	pConfig.setNullCharactCode();
                    else
                        pConfig.setCharactCode(rqTemplates.getConfig().getNodo(icfg).getCharactCode());

                //Sólo se rellena si tiene un valor
                if(rqTemplates.getConfig().getNodo(icfg).getOrder()==null)
                	pConfig.setNullOrden();
                    else
                        pConfig.setOrden(rqTemplates.getConfig().getNodo(icfg).getOrder());

                pConfig.setOptimistLock(1L);
                pConfig.setUpdateDateExtended(datToday);
                pConfig.setUpdateUser(strUserId);
                pConfig.setUpdateProgram(strClassName);
                pConfig.setCreateDateExtended(datToday);

                pConfig.insert(conn);

                nodConfig = new ICenSapUpdateTemplateResultResult.CenSapTemplates.Config.Nodo();
                nodConfig.setIdTemplateConfig(new Long(lIdConfig));
                nodConfig.setIdTemplateConfigIda(rqTemplates.getConfig().getNodo(icfg).getIdTemplateConfigIda());
                rsConfig.addNodo(nodConfig);
            }

            // 3. Crear los bloques ---+
            long lNumBlocks = rqTemplates.getBlock().getNodoCount();
            // Maps each request block id, as a string, to the database id just drawn; child blocks
            // and items look their block up here.
            Hashtable htBlocks = new Hashtable();
            for(int i=0; i<lNumBlocks; i++){
                pBlock = new CensapTemplateBlock();

                //Se crea un nuevo id único
                pBlock.newId(conn);
                long lIdBlock = pBlock.getIdBlock();

                // The key is stored before the parent lookup, so only blocks earlier in the
                // request, or the block itself, can be found as a parent.
                htBlocks.put(new String(rqTemplates.getBlock().getNodo(i).getIdBlockIda().toString()),new Long(lIdBlock));

                //Se pone el id de la plantilla original ya que se filtra por el mismo
                pBlock.setIdTemplate(idTemplate);


                // Parent resolution works as follows: null or empty gives a top-level block; -1
                // skips both setters; -2 gives a null parent; anything else must be a request id
                // already in htBlocks. For example, block 10 without a parent gets new id 501,
                // then block 11 with parent 10 is stored with parent 501.
                if((rqTemplates.getBlock().getNodo(i).getIdParent() == null) || (rqTemplates.getBlock().getNodo(i).getIdParent().equals("")))
                    pBlock.setNullCenIdBlock();
                else{
                    if (   (rqTemplates.getBlock().getNodo(i).getIdParent() != null) && (!rqTemplates.getBlock().getNodo(i).getIdParent().toString().equals("-1"))) {
                        String lIdParent = new String(rqTemplates.getBlock().getNodo(i).getIdParent().toString());

                        if(   (lIdParent == null)
                           || (lIdParent.equals("-1"))
                           || (lIdParent.equals("-2")))
                            pBlock.setNullCenIdBlock();
                        else {
                            // If the parent id is not yet in the table, get returns null and
                            // toString throws, which ends in the generic error and stops the whole
                            // update.
                            String lCenIdBlock = htBlocks.get(lIdParent).toString();
                            pBlock.setCenIdBlock(new Long (lCenIdBlock));
                        }
                    }
                }

                // Name and order are copied even when the request leaves them null.
                pBlock.setName(rqTemplates.getBlock().getNodo(i).getName());
                pBlock.setOrden(rqTemplates.getBlock().getNodo(i).getOrder());
                // New page and repeat register are true only for the value 1; null or any other
                // number gives false.
                if ((rqTemplates.getBlock().getNodo(i).getNewPage() != null)&&
                    (rqTemplates.getBlock().getNodo(i).getNewPage().longValue()==1)){
                    pBlock.setNewPage(true);
                } else {
                    pBlock.setNewPage(false);
                }

                // Struct names are set only when present; absent ones keep whatever the new object
                // holds.
                if (rqTemplates.getBlock().getNodo(i).getNomStruct() != null)
                    pBlock.setNomStruct(rqTemplates.getBlock().getNodo(i).getNomStruct());
                if (rqTemplates.getBlock().getNodo(i).getNomStruct2() != null)
                    pBlock.setNomStruct2(rqTemplates.getBlock().getNodo(i).getNomStruct2());
                if (rqTemplates.getBlock().getNodo(i).getNomStruct3() != null)
                    pBlock.setNomStruct3(rqTemplates.getBlock().getNodo(i).getNomStruct3());
                if (rqTemplates.getBlock().getNodo(i).getNomStruct4() != null)
                    pBlock.setNomStruct4(rqTemplates.getBlock().getNodo(i).getNomStruct4());
                if (rqTemplates.getBlock().getNodo(i).getNomStruct5() != null)
                    pBlock.setNomStruct5(rqTemplates.getBlock().getNodo(i).getNomStruct5());

                if ((rqTemplates.getBlock().getNodo(i).getRepeatRegister() != null)&&
                    (rqTemplates.getBlock().getNodo(i).getRepeatRegister().longValue()==1)){
                    pBlock.setRepeatRegister(true);
                } else {
                    pBlock.setRepeatRegister(false);
                }
                pBlock.setOptimistLock(1L);
                pBlock.setUpdateDateExtended(datToday);
                pBlock.setUpdateUser(strUserId);
                pBlock.setUpdateProgram(strClassName);
                pBlock.setCreateDateExtended(datToday);
                pBlock.insert(conn);

                //Se genera el resultado
                ICenSapUpdateTemplateResultResult.CenSapTemplates.Block.Nodo nodBlock =
                  new ICenSapUpdateTemplateResultResult.CenSapTemplates.Block.Nodo();
                nodBlock.setIdBlock(new Long (lIdBlock));
                nodBlock.setIdBlockIda(rqTemplates.getBlock().getNodo(i).getIdBlockIda());
                // The response pairs the new block id with the block id the request used.
                rsBlock.addNodo(nodBlock);
            }
            rsTemplates.setBlock(rsBlock);

            // 4. Crear los items ---+
            long lNumItems = rqTemplates.getItem().getNodoCount();
            // Maps the request item id, as a decimal string, to the new database id; columns and
            // technical characteristics resolve their item here.
            Hashtable htItems = new Hashtable();
            for(int j=0;j<lNumItems;j++){
                pItem = new CensapTemplateItem();

                //Se genera un nuevo id único
                pItem.newId(conn);
                long lIdItem = pItem.getIdItem();

                //Se obtiene el valor del id del bloque original
                String idBlockIda = new String(rqTemplates.getItem().getNodo(j).getIdBlockIda().toString());

                //Se obtiene el nuevo id del bloque a partir del original
                String idBlock = htBlocks.get(idBlockIda).toString();

                //Se obtiene el valor del id antiguo del item
                long idItemIda = rqTemplates.getItem().getNodo(j).getIdItemIda();

                // The item's block was resolved through htBlocks just above; an item naming a
                // block absent from the request fails there with a NullPointerException, which is
                // reported as the generic error.
                pItem.setIdBlock(new Long (idBlock));

                //Se rellenan las estructuras auxiliares que irán relacionando
                //las nuevas claves con las antiguas.
                htItems.put(Long.toString(idItemIda),new Long (lIdItem));


                // Los campos siguientes son opcionales y no generan exception.
                if (rqTemplates.getItem().getNodo(j).getName()!=null)
                    pItem.setName(rqTemplates.getItem().getNodo(j).getName());

                if (rqTemplates.getItem().getNodo(j).getOrder()!=null)
                    pItem.setOrden(rqTemplates.getItem().getNodo(j).getOrder());

                if (rqTemplates.getItem().getNodo(j).getIdItemType()!=null)
                    pItem.setIdItemType(rqTemplates.getItem().getNodo(j).getIdItemType());

                // Unlike blocks, any non-zero new-page value counts as true here, and a null
                // leaves the flag untouched.
                if (rqTemplates.getItem().getNodo(j).getNewPage()!=null){
                    long newPage = rqTemplates.getItem().getNodo(j).getNewPage();
                    if(newPage == 0) {
                        pItem.setNewPage(false);
                    }
                    else {
                        pItem.setNewPage(true);
                    }
                }

                if (rqTemplates.getItem().getNodo(j).getTitle()!= null)
                    pItem.setTitle(rqTemplates.getItem().getNodo(j).getTitle().toString());

                if (rqTemplates.getItem().getNodo(j).getTextBlock() != null)
                    pItem.setTextBlock(rqTemplates.getItem().getNodo(j).getTextBlock());

                if (rqTemplates.getItem().getNodo(j).getTextFormat() != null)
                    pItem.setTextFormat(rqTemplates.getItem().getNodo(j).getTextFormat());

                if (rqTemplates.getItem().getNodo(j).getImagePath() != null)
                    pItem.setImagePath(rqTemplates.getItem().getNodo(j).getImagePath());

                // A CenBusinessRuleException raised by the helper call below passes through the
                // first catch unchanged, so its own code and message reach the caller.
                if (rqTemplates.getItem().getNodo(j).getIdImageReference() != null){
                    pItem.setIdImageReference(rqTemplates.getItem().getNodo(j).getIdImageReference());
                     // Comprobar si el Pdf es Multipage
                     CenSapReportHelper.checkImagePDFMultipage
                        (object.getConnection(),
                         object.getBundle(),pItem.getIdImageReference());
                }

                if (rqTemplates.getItem().getNodo(j).getIdAnnotation() != null)
                    pItem.setIdAnnotation(rqTemplates.getItem().getNodo(j).getIdAnnotation());

                if (rqTemplates.getItem().getNodo(j).getCharactCode() != null)
                    pItem.setCharactCode(rqTemplates.getItem().getNodo(j).getCharactCode());

                if (rqTemplates.getItem().getNodo(j).getFirstColumnType() != null)
                    pItem.setFirstColumnType(rqTemplates.getItem().getNodo(j).getFirstColumnType());

                if (rqTemplates.getItem().getNodo(j).getElemInvaso() != null)
                    pItem.setElemInvaso(rqTemplates.getItem().getNodo(j).getElemInvaso());

                if (rqTemplates.getItem().getNodo(j).getParamInvaso() != null)
                    pItem.setParamInvaso(rqTemplates.getItem().getNodo(j).getParamInvaso());

                if (rqTemplates.getItem().getNodo(j).getNDecimalInvaso() != null)
                    pItem.setNDecimalInvaso(rqTemplates.getItem().getNodo(j).getNDecimalInvaso());

                if (rqTemplates.getItem().getNodo(j).getNomStruct()!=null)
                    pItem.setNomStruct(rqTemplates.getItem().getNodo(j).getNomStruct());

               if (rqTemplates.getItem().getNodo(j).getNomStruct2()!=null)
                    pItem.setNomStruct2(rqTemplates.getItem().getNodo(j).getNomStruct2());

               if (rqTemplates.getItem().getNodo(j).getNomStruct3()!=null)
                    pItem.setNomStruct3(rqTemplates.getItem().getNodo(j).getNomStruct3());

               if (rqTemplates.getItem().getNodo(j).getNomStruct4()!=null)
                    pItem.setNomStruct4(rqTemplates.getItem().getNodo(j).getNomStruct4());

               if (rqTemplates.getItem().getNodo(j).getNomStruct5()!=null)
                    pItem.setNomStruct5(rqTemplates.getItem().getNodo(j).getNomStruct5());

               if (rqTemplates.getItem().getNodo(j).getEmptyRegs() != null)
                    pItem.setEmptyRegs(rqTemplates.getItem().getNodo(j).getEmptyRegs());

               // The period is stored only when positive; zero or negative values leave it unset.
               if ((rqTemplates.getItem().getNodo(j).getPeriodo() != null)&&(rqTemplates.getItem().getNodo(j).getPeriodo() > 0))
                   pItem.setPeriodo(rqTemplates.getItem().getNodo(j).getPeriodo());

               if (rqTemplates.getItem().getNodo(j).getMediciones() != null)
                   pItem.setMedicionesPer(rqTemplates.getItem().getNodo(j).getMediciones());


           	    // No lock value is set on items, unlike the other rows inserted by this method.
           	    pItem.setUpdateDateExtended(datToday);
                pItem.setUpdateUser(strUserId);
                pItem.setUpdateProgram(strClassName);
                pItem.setCreateDateExtended(datToday);
                pItem.insert(conn);

                //Generación de la respuesta
                ICenSapUpdateTemplateResultResult.CenSapTemplates.Item.Nodo nodItem =
                  new ICenSapUpdateTemplateResultResult.CenSapTemplates.Item.Nodo();
                // The response pairs old and new ids of both the block and the item; the strings
                // are parsed back into Long, so non-numeric request ids fail here.
                nodItem.setIdBlockIda(new Long (idBlockIda));
                nodItem.setIdBlock(new Long (idBlock));
                nodItem.setIdItemIda(new Long (idItemIda));
                nodItem.setIdItem(new Long (lIdItem));
                rsItem.addNodo(nodItem);
            }
            rsTemplates.setItem(rsItem);

            /**** Parte Columns ****/
            if (rqTemplates.getColumns() != null){

                int lNumItemColumn = rqTemplates.getColumns().getNodoCount();
                Hashtable htColumns = new Hashtable();


                for(int k=0;k<lNumItemColumn;k++){
                    pColumn= new CensapTemplateItemColumn();

                    //Generación de un nuevo id
                    pColumn.newId(conn);
                    long lIdColumn = pColumn.getIdItemColumn();

                    pColumn.setHeader(rqTemplates.getColumns().getNodo(k).getHeader());

                    String idItIda = new String(rqTemplates.getColumns().getNodo(k).getIdItemIda().toString());
                    // A column whose request item id is not in htItems throws here and aborts the
                    // whole update.
                    String idIt = htItems.get(idItIda).toString();

                    pColumn.setIdItem(new Long (idIt));

                    String idItColumnIda = new String(rqTemplates.getColumns().getNodo(k).getIdItemColumnIda().toString());
                    htColumns.put(idItColumnIda,new Long (lIdColumn));

                    //Campos opcionales
                    pColumn.setMeasureCode(rqTemplates.getColumns().getNodo(k).getMeasureCode());

                    if (rqTemplates.getColumns().getNodo(k).getGraphType()!=null)
                        pColumn.setGraphType(rqTemplates.getColumns().getNodo(k).getGraphType());

                    if (rqTemplates.getColumns().getNodo(k).getSentido()!=null)
                        pColumn.setSentido(rqTemplates.getColumns().getNodo(k).getSentido());

                    if (rqTemplates.getColumns().getNodo(k).getVerso()!=null)
                        pColumn.setVerso(rqTemplates.getColumns().getNodo(k).getVerso());

                    if (rqTemplates.getColumns().getNodo(k).getDap()!=null)
                        pColumn.setDap(rqTemplates.getColumns().getNodo(k).getDap());

                    if (rqTemplates.getColumns().getNodo(k).getNumIntervals()!=null)
                        pColumn.setNumIntervals(rqTemplates.getColumns().getNodo(k).getNumIntervals());

                    if (rqTemplates.getColumns().getNodo(k).getMaximumValue()!=null)
                        pColumn.setMaximumValue(rqTemplates.getColumns().getNodo(k).getMaximumValue());

                    if (rqTemplates.getColumns().getNodo(k).getMinimumValue()!=null)
                        pColumn.setMinimumValue(rqTemplates.getColumns().getNodo(k).getMinimumValue());

                    if (rqTemplates.getColumns().getNodo(k).getReservMeasure()!=null)
                        pColumn.setReservMeasure(rqTemplates.getColumns().getNodo(k).getReservMeasure());

                    if (rqTemplates.getColumns().getNodo(k).getNDecimal()!=null)
                        pColumn.setNDecimal(rqTemplates.getColumns().getNodo(k).getNDecimal());

                    if (rqTemplates.getColumns().getNodo(k).getTechnicalChar() != null)
                    	pColumn.setTechnicalChar(rqTemplates.getColumns().getNodo(k).getTechnicalChar());

                    if (rqTemplates.getColumns().getNodo(k).getIdNode() != null)
                    	pColumn.setIdNode(rqTemplates.getColumns().getNodo(k).getIdNode());

                    if (rqTemplates.getColumns().getNodo(k).getMaxValore() != null)
                    	pColumn.setMaxValore(rqTemplates.getColumns().getNodo(k).getMaxValore());

                    if (rqTemplates.getColumns().getNodo(k).getMinValore() != null)
                    	pColumn.setMinValore(rqTemplates.getColumns().getNodo(k).getMinValore());

                    pColumn.setOptimistLock(1L);
                    pColumn.setUpdateDateExtended(datToday);
                    pColumn.setUpdateUser(strUserId);
                    pColumn.setUpdateProgram(strClassName);
                    pColumn.setCreateDateExtended(datToday);
                    pColumn.insert(conn);

                    //Generación de resultado
                    ICenSapUpdateTemplateResultResult.CenSapTemplates.Columns.Nodo nodColumn =
                      new ICenSapUpdateTemplateResultResult.CenSapTemplates.Columns.Nodo();
                    nodColumn.setIdItemIda(new Long (idItIda));
                    nodColumn.setIdItem(new Long (idIt));
                    nodColumn.setIdItemColumnIda(new Long (idItColumnIda));
                    nodColumn.setIdItemColumn(new Long (lIdColumn));
                    rsColumn.addNodo(nodColumn);
                }
                rsTemplates.setColumns(rsColumn);
            }// fin if
            /*
             * Parte de Caracteristicas Tecnicas
             */
            if (rqTemplates.getTechnicalChars() != null){

                int lNumTecChar = rqTemplates.getTechnicalChars().getNodoCount();
                Hashtable htTecChar = new Hashtable();

                for(int k=0;k<lNumTecChar;k++){
                    pTecChar= new CensapTemplateTecChars();

                    //Generación de un nuevo id
                    pTecChar.newId(conn);
                    long lIdTecChar = pTecChar.getIdTecChar();

                    String idItIda = new String(rqTemplates.getTechnicalChars().getNodo(k).getIdItemIda().toString());
                    // The item must exist in htItems; a missing one throws and aborts the update.
                    String idIt = htItems.get(idItIda).toString();
                    pTecChar.setIdItem(new Long (idIt));

                    String idItTeccharIda = new String(rqTemplates.getTechnicalChars().getNodo(k).getIdTecCharIda().toString());
                    htTecChar.put(idItTeccharIda,new Long(lIdTecChar));

                    //Campos opcionales
                    pTecChar.setCodCaracteristica(rqTemplates.getTechnicalChars().getNodo(k).getCodCaracteristica());

                    if (rqTemplates.getTechnicalChars().getNodo(k).getIdNode()!=null)
                        pTecChar.setIdNode(rqTemplates.getTechnicalChars().getNodo(k).getIdNode());

                    if (rqTemplates.getTechnicalChars().getNodo(k).getOrden()!=null)
                        pTecChar.setOrden(rqTemplates.getTechnicalChars().getNodo(k).getOrden());

                    if (rqTemplates.getTechnicalChars().getNodo(k).getUnit()!=null)
                        pTecChar.setUnit(rqTemplates.getTechnicalChars().getNodo(k).getUnit());

                     pTecChar.setOptimistLock(1L);
                    pTecChar.setUpdateDateExtended(datToday);
                    pTecChar.setUpdateUser(strUserId);
                    pTecChar.setUpdateProgram(strClassName);
                    pTecChar.setCreateDateExtended(datToday);
                    pTecChar.insert(conn);

                    //Generación de resultado
                    ICenSapUpdateTemplateResultResult.CenSapTemplates.TechnicalChars.Nodo nodTecChar =
                      new ICenSapUpdateTemplateResultResult.CenSapTemplates.TechnicalChars.Nodo();
                    nodTecChar.setIdItemIda(new Long (idItIda));
                    nodTecChar.setIdItem(new Long (idIt));
                    nodTecChar.setIdTecCharIda(new Long (idItTeccharIda));
                    nodTecChar.setIdTecChar(new Long (lIdTecChar));
                    rsTecChar.addNodo(nodTecChar);
                }
                rsTemplates.setTechnicalChars(rsTecChar);
            }// fin if
            
            /*
             * Caracteristicas Tecnicas grafica
             */
            if (rqTemplates.getTechnicalCharsGraphic() != null){

                // Graphic characteristics go into the same table as the technical ones but are not
                // added to the response.
                int lNumTecCharGr = rqTemplates.getTechnicalCharsGraphic().getNodoCount();
                Hashtable htTecCharGr = new Hashtable();

                for(int k=0;k<lNumTecCharGr;k++){
                    pTecChar= new CensapTemplateTecChars();

                    //Generación de un nuevo id
                    pTecChar.newId(conn);
                    long lIdTecChar = pTecChar.getIdTecChar();

                    String idItIda = new String(rqTemplates.getTechnicalCharsGraphic().getNodo(k).getIdItemIda().toString());
                    // Unlike the other sections, a node whose item is unknown is skipped instead
                    // of failing; the newId call above has already run for it.
                    if (htItems.get(idItIda)!=null) {
                    String idIt = htItems.get(idItIda).toString();
                    pTecChar.setIdItem(new Long (idIt));

                    String idItTeccharIda = new String(rqTemplates.getTechnicalCharsGraphic().getNodo(k).getIdTecCharIda().toString());
                    htTecCharGr.put(idItTeccharIda,new Long(lIdTecChar));

                    //Campos opcionales
                    pTecChar.setCodCaracteristica(rqTemplates.getTechnicalCharsGraphic().getNodo(k).getCodCaracteristica());

                    if (rqTemplates.getTechnicalCharsGraphic().getNodo(k).getIdNode()!=null)
                        pTecChar.setIdNode(rqTemplates.getTechnicalCharsGraphic().getNodo(k).getIdNode());

                   pTecChar.setOptimistLock(1L);
                    pTecChar.setUpdateDateExtended(datToday);
                    pTecChar.setUpdateUser(strUserId);
                    pTecChar.setUpdateProgram(strClassName);
                    pTecChar.setCreateDateExtended(datToday);

                    pTecChar.insert(conn);
                    }
                }
             }// fin if
           // Owners are synchronised rather than recreated: rows in the database and users in the
           // request are matched by user id.
           if (rqTemplates.existsOwners()) {
                  int lNumOwners = 0;
                  // Holds the template's current owner rows keyed by user id; whatever is still in
                  // the map after the request is processed gets deleted.
                  Map mapDBUsers = new HashMap();
                  List lstCensapTemplateOwner = null;
                  CensapTemplateOwner pCensapTemplateOwner = null;
                  long lUserId;
                  lNumOwners = rqTemplates.getOwners().getNodoCount();
                  if (lNumOwners >= 0 ) {
                     StringBuffer sbWhere = new StringBuffer();
                     sbWhere.append("ID_TEMPLATE = ");
                     sbWhere.append(idTemplate);
                     lstCensapTemplateOwner = CensapTemplateOwner.search
                                           (conn, sbWhere.toString(), null);
                     // A second stored row with the same user id replaces the first in the map, so
                     // only one of them can be kept or deleted by this pass.
                     for (int k = 0; k < lstCensapTemplateOwner.size(); k++) {
                        pCensapTemplateOwner = (CensapTemplateOwner)lstCensapTemplateOwner.get(k);
                        mapDBUsers.put(new Long(pCensapTemplateOwner.getUserId()), pCensapTemplateOwner);
                     }
                     // For example, with stored owners 5 and 7 and requested 7 and 9: 7 is taken
                     // out of the map and kept, 9 is inserted, and 5, left in the map, is deleted.
                     // A user listed twice in the request gets a row inserted on its second
                     // occurrence, since the first already removed or inserted it.
                     for (int k = 0; k < lNumOwners; k++) {
                        lUserId = rqTemplates.getOwners().getNodo(k).getUserId();

                        // Si ya existe se conserva y se quita de los pendientes de borrar.
                        if (mapDBUsers.containsKey(new Long(lUserId))){
                        	mapDBUsers.remove(new Long(lUserId));
                        }
                        
                        else {
	                        // Si no lo contiene hay que crearlo
	                        pOwner = new CensapTemplateOwner();
	                        // New owners get a fresh id and lock value 1, stamped with the same
	                        // date, user and program as the other rows.
	                        pOwner.newId(conn);

	                        pOwner.setUserId(lUserId);
	                        pOwner.setIdTemplate(idTemplate);

                        pOwner.setOptimistLock(1L);
                        pOwner.setFecHorActExtended(datToday);
                        pOwner.setUpdateUser(strUserId);
                        pOwner.setUpdateProgram(strClassName);
                           pOwner.insert(conn);
                        }
                     } // For

                      // Los que quedan en mapDBUser son borrados.
                     lstCensapTemplateOwner = new ArrayList(mapDBUsers.values());
                     // Deletion runs over a copy of the map values.
                     for (int k = 0; k < lstCensapTemplateOwner.size(); k++) {
                        pCensapTemplateOwner = (CensapTemplateOwner)lstCensapTemplateOwner.get(k);
                        pCensapTemplateOwner.delete(conn);
                     }
                  }   // if
            }	// tiene owners?


            } catch (CenBusinessRuleException e) {
            // Business errors from helpers are rethrown with their own code and message, not
            // rewrapped.
            throw e;
            } catch (SQLException e) {
            // SQL failures map to CantMakeTheActionInTable, as in deleteTemplate.
            e.printStackTrace();

            String key = _CANT_MAKE_ACTION_IN_TABLE;

            String message = String_helper.format(
                                object.getBundleValue(key), _OPERATION, _TABLE_NAME);
            throw Exception_helper.convertToCenBusinessRuleException(
                e, _ERROR_BUSSINES_CODE, key, message);
            } catch (Exception e) {
                // Any other exception, including a missing parent, block or item id, is reported
                // under ErrorWhileExecutingMethod.
                e.printStackTrace();
                String key = CEN_ERR_EXECUTING_METHOD;

                String  message = object.getBundleValue(key);
                throw Exception_helper.convertToCenBusinessRuleException(
                    e, _ERROR_BUSSINES_CODE, key, message);
            }
        // The column and technical-characteristic parts of the response are set only when those
        // sections were present in the request.
        return rsTemplates;
    }


    
    protected Result getResult(ExecuteObject object)
    throws CenBusinessRuleException
    {
        // Returns what executeBusinessImpl stored; if called before it, this returns whatever the
        // ExecuteObject already holds.
        return (Result)object.getBusinessObject();
    }


}
