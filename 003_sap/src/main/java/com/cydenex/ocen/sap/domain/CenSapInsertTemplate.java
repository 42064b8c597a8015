/*
 * Inserts a complete report template from one request and answers with the new template id and the
 * generated ids, each matched to the request's own ida values. executeBusinessImpl reads the
 * request tree and passes it to insertTemplates. It then commits through the ExecuteObject and
 * stores the response, which getResult later reads back. insertTemplates writes parents before
 * children on one shared connection: the report comes first, then config entries, blocks, items,
 * item columns, technical characteristics, graphic characteristics and owners. Blocks and items
 * each fill a map from request-side ida to new id, so later rows can refer to rows created earlier
 * in the same call. Failures reach the caller as CenBusinessRuleException, with messages taken
 * from the resource bundle.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.helper.CenSapReportHelper;
import com.cydenex.ocen.sap.persistence.CensapTemplateBlock;
import com.cydenex.ocen.sap.persistence.CensapTemplateConfig;
import com.cydenex.ocen.sap.persistence.CensapTemplateItem;
import com.cydenex.ocen.sap.persistence.CensapTemplateItemColumn;
import com.cydenex.ocen.sap.persistence.CensapTemplateOwner;
import com.cydenex.ocen.sap.persistence.CensapTemplateTecChars;
import com.cydenex.ocen.sap.persistence.CensapTemplatesReport;
import com.cydenex.ocen.sap.servlets.CenSapInsertTemplateResultResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapInsertTemplateRequestRequest;
import com.cydenex.ocen.sap.servlets.ICenSapInsertTemplateResultResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * <BR>
 * Insert new CenSap Templates
 */
public class CenSapInsertTemplate extends CenSapStandardService {
    /* Constantes usadas */

	/**
	 * Constant for key para mensaje de error de formato de Objeto REQUEST inválido
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    /**
	 * Constant for key para mensaje de error de modificación de un elemento incompleto
     */
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    /**
     * Constant for construir mensaje de error de modificación de un elemento incompleto: ACCION
     */
    private static final String _OPERATION = "";
    /**
     * Constant for construir mensaje de error de modificación de un elemento incompleto: TABLA
     */
    private static final String _TABLE_NAME = "CENSAP_VC_CONCESSION";
    /**
	 * Constant for Código para mensajes de Error negocio.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Constant for key para mensaje de error en el proceso de datos
     */
    private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
    /**
	 * Constant for el parámetro usado al construir el mensaje de formato inválido.
     */
    private static final int _INPUT = 0;

    /**
	 * Return parameter values for the information log of this class.
     */
    @Override
    public String toString() {
        // Renders this service for logging through ObjectAnalyzer instead of listing fields by
        // hand, passing the two flags exactly as shown.
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Ejecución de la funcionalidad concreta del servicio Insertar plantillas
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        // All work is delegated to executeBusinessImpl. getResult depends on this having run,
        // because it returns the business object stored at the end of that method.
        executeBusinessImpl(object);
    }

    /**
     * Ejecución de la funcionalidad concreta del servicio Insertar plantillas
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        // Variables auxiliares
        ICenSapInsertTemplateRequestRequest request = (ICenSapInsertTemplateRequestRequest) object.
                getRequest();

        // Only InvalidRequest and InvalidResult are caught here. A CenBusinessRuleException from
        // insertTemplates, including the converted SQL and generic errors, passes straight to the
        // caller. In that case no commit is issued, because the commit follows the insert call.
        try {
            // Root of the request tree; every section that insertTemplates reads hangs from this
            // object.
            ICenSapInsertTemplateRequestRequest.CenSapTemplates rqTemplates = request.getCenSapTemplates();

            ICenSapInsertTemplateResultResult result = new CenSapInsertTemplateResultResultDOMImpl();

            ICenSapInsertTemplateResultResult.CenSapTemplates resultado = new ICenSapInsertTemplateResultResult.CenSapTemplates();

            // Llamada al método de inserción de plantillas
            resultado = insertTemplates(rqTemplates, object);

            //COMMIT
            object.commit();

            // Reached only when insertTemplates returned normally and the commit succeeded, so the
            // response only reports ids after this method has committed them.
            result = new CenSapInsertTemplateResultResultDOMImpl();

            // The templates node carries the generated ids paired with the request's ida values,
            // which lets the caller match its temporary ids to database ids.
            result.setCenSapTemplates(resultado);

            // Stored on the ExecuteObject rather than returned; getResult reads it back from
            // there.
            object.setBusinessObject(result);
        } catch (isf.servlets.InvalidRequest e) {
        	// The bundle text for the invalid-format key is formatted with _INPUT as its only
        	// argument. The InvalidResult branch below uses the same code, key and message, so the
        	// two cases cannot be told apart by key alone.
        	e.printStackTrace();
        	String key = _INVALID_XML_FORMAT;
        	String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
            // Crear un CenBusinessRuleException a partir de la InvalidRequest suministrada
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidResult ex) {
            // Unlike the InvalidRequest branch, this one also writes the exception message to the
            // application log before converting it.
            ex.printStackTrace();
            Log.getInstance().error(ex.getMessage());
            String key = _INVALID_XML_FORMAT;
            String message = String_helper.format(object.getBundleValue(key), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ex,
                    _ERROR_BUSSINES_CODE, key, message);
        }

    }

    /**
     * Writes every row of the new template through the request's connection and returns the
     * response node holding the generated ids. Order matters: the report id is needed by config
     * rows, blocks and owners, block ids by child blocks and items, and item ids by columns and
     * both characteristic sections. Each section that reads a lookup map must therefore stay after
     * the section that fills it. No commit happens here; the caller commits only if this returns
     * normally.
     */
    private ICenSapInsertTemplateResultResult.CenSapTemplates
    insertTemplates(ICenSapInsertTemplateRequestRequest.CenSapTemplates rqTemplates,
                    ExecuteObject object) throws
            CenBusinessRuleException, isf.servlets.InvalidRequest, InvalidResult {

        /* -- Pojos de persistencia -- */
        CensapTemplatesReport pReport = null;
        // A new persistence instance is created for every row, so no field set for one row can
        // carry over into the next one of the same type.
        CensapTemplateConfig pConfig = null;
        CensapTemplateBlock pBlock = null;
        CensapTemplateItem pItem = null;
        CensapTemplateItemColumn pColumn = null;
        CensapTemplateTecChars pTecChar = null;
        CensapTemplateOwner pOwner = null;

        // Response tree. The report, block and item sections are always attached; the columns and
        // technical-characteristics sections are attached only when the request has them.
        ICenSapInsertTemplateResultResult.CenSapTemplates rsTemplates = new ICenSapInsertTemplateResultResult.CenSapTemplates();

        ICenSapInsertTemplateResultResult.CenSapTemplates.Report rsReport = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                Report();

        ICenSapInsertTemplateResultResult.CenSapTemplates.Config rsConfig = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                Config();
        // Node variables are reassigned per row. Each node is built fresh and appended, so list
        // order in the response follows request order.
        ICenSapInsertTemplateResultResult.CenSapTemplates.Config.Nodo nodConfig = null;

        ICenSapInsertTemplateResultResult.CenSapTemplates.Block rsBlock = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                Block();
        ICenSapInsertTemplateResultResult.CenSapTemplates.Block.Nodo nodBlock = null;

        ICenSapInsertTemplateResultResult.CenSapTemplates.Item rsItem = new ICenSapInsertTemplateResultResult.CenSapTemplates.Item();
        ICenSapInsertTemplateResultResult.CenSapTemplates.Item.Nodo nodItem = null;

        ICenSapInsertTemplateResultResult.CenSapTemplates.Columns rsColumn = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                Columns();
        ICenSapInsertTemplateResultResult.CenSapTemplates.Columns.Nodo nodColumn = null;

        ICenSapInsertTemplateResultResult.CenSapTemplates.TechnicalChars rsTecChar = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                TechnicalChars();
        ICenSapInsertTemplateResultResult.CenSapTemplates.TechnicalChars.Nodo nodTecChar = null;

        try {
            // Audit values are computed once, so every row written by this call carries the same
            // update program, user and timestamp.
            String strClassName = this.getClass().getName();
            // A java.sql.Date built from the current millisecond time; the same value serves as
            // both creation and update date on every row.
            Date datToday = new Date(new java.util.Date().getTime());						// fecha del sistema
            // The requester's numeric user id is stored as text in each row's update-user field.
            String strUserId = String.valueOf(object.getRequest().getUser().getId());			// usuario del sistema
            // All inserts go through this one connection, and executeBusinessImpl commits through
            // the ExecuteObject only after the whole method returns.
            Connection conn = object.getConnection();

            // Comenzamos con la insercion en la tabla de informes
            pReport = new CensapTemplatesReport();
            // newId must run before getIdTemplate, which reads the id it produced. The id is kept
            // in idTemplate because config rows, blocks and owners all reference it.
            pReport.newId(conn); // Obtención Nuevo ID
            long idTemplate = pReport.getIdTemplate();
            pReport.setName(rqTemplates.getReport().getName());
            pReport.setIdTypeTemplate(rqTemplates.getReport().getIdTypeTemplate());
            pReport.setIdNode(rqTemplates.getReport().getIdNode());
            pReport.setIdSubtypeTemplate(rqTemplates.getReport().getIdSubtypeTemplate());
            pReport.setIdLogo(rqTemplates.getReport().getIdLogo());
            // Only a value of exactly 1 marks the template protected; 0, 2 or any other number
            // gives false. The request must always supply this value, since it is unboxed
            // directly.
            pReport.setFProtected(rqTemplates.getReport().getFProtected().longValue() == 1); // booleano
            // The report takes the request's optimistic lock value, while every child row below is
            // inserted with lock 1.
            pReport.setOptimistLock(rqTemplates.getReport().getOptimistLock());
            pReport.setUpdateDateExtended(datToday);
            pReport.setUpdateUser(strUserId);
            pReport.setUpdateProgram(strClassName);
            pReport.setCreateDateExtended(datToday);
            // Inserted before any child, so later rows carrying idTemplate refer to an existing
            // report row.
            pReport.insert(conn);

            // The response echoes the new template id and reports a lock of 1, independent of the
            // lock value just stored from the request.
            rsReport.setIdTemplate(new Long(idTemplate));
            rsReport.setOptimistLock(new Long(1));
            rsTemplates.setReport(rsReport);

            // Hasta aquí lo relativo a la tabla de informes

            // Hacemos la insercion de la tabla de configuración del informe
            for (int icfg = 0; icfg < rqTemplates.getConfig().getNodoCount(); icfg++) {

                // Each config node becomes one row linked to the template, with its own id drawn
                // through newId before any field is set.
                pConfig = new CensapTemplateConfig();
                pConfig.newId(conn); // Obtención Nuevo ID
                long lIdConfig = pConfig.getIdTemplateConfig();

                pConfig.setIdTemplate(idTemplate);
                // When a config field is absent, the explicit setNull variant is used. Blocks,
                // items and columns below instead skip the setter and leave the field as the
                // persistence object holds it.
                if (rqTemplates.getConfig().getNodo(icfg).getName() == null) {
                    pConfig.setNullName();
                } else {
                    pConfig.setName(rqTemplates.getConfig().getNodo(icfg).getName());
                }
                if (rqTemplates.getConfig().getNodo(icfg).getTextElement() == null) {
                    pConfig.setNullTextElement();
                } else {
                    pConfig.setTextElement(rqTemplates.getConfig().getNodo(icfg).getTextElement());
                }
                if (rqTemplates.getConfig().getNodo(icfg).getCharactCode() == null) {
                    pConfig.setNullCharactCode();
                } else {
                    pConfig.setCharactCode(rqTemplates.getConfig().getNodo(icfg).getCharactCode());
                }
                if (rqTemplates.getConfig().getNodo(icfg).getOrder() == null) {
                    pConfig.setNullOrden();
                } else {
                    pConfig.setOrden(rqTemplates.getConfig().getNodo(icfg).getOrder());
                }

                pConfig.setOptimistLock(1);
                pConfig.setUpdateDateExtended(datToday);
                pConfig.setUpdateUser(strUserId);
                pConfig.setUpdateProgram(strClassName);
                pConfig.setCreateDateExtended(datToday);

                pConfig.insert(conn);

                nodConfig = new ICenSapInsertTemplateResultResult.CenSapTemplates.Config.Nodo();
                nodConfig.setIdTemplateConfig(new Long(lIdConfig));
                // Pairs the generated config id with the request-side ida, so the client can map
                // its temporary ids to real ones.
                nodConfig.setIdTemplateConfigIda(rqTemplates.getConfig().getNodo(icfg).
                                                 getIdTemplateConfigIda());
                rsConfig.addNodo(nodConfig);
            }

            // Seguimos con los bloques ///////////////////
            long lNumBlocks = rqTemplates.getBlock().getNodoCount();
            // Maps each block's request-side ida, as a string, to its generated id. It is filled
            // in request order, so a block can only name a parent listed earlier, and items later
            // find their block through it.
            Hashtable htBlocks = new Hashtable();

            for (int i = 0; i < lNumBlocks; i++) {
                pBlock = new CensapTemplateBlock();
                pBlock.newId(conn); // Obtención Nuevo ID
                long lIdBlock = pBlock.getIdBlock();
                // Registered before the parent lookup, so the map already holds this block's own
                // entry when its parent is resolved. A repeated ida overwrites the earlier entry.
                htBlocks.put(new String(rqTemplates.getBlock().getNodo(i).
                                        getIdBlockIda().toString()), new Long(lIdBlock));

                pBlock.setIdTemplate(idTemplate);
                // Parent handling has three outcomes: a null or empty parent stores a null parent
                // column, -1 sets nothing at all, and any other value is looked up in htBlocks.
                // Example: blocks with ida 10 (parent -1) and 11 (parent 10); if block 10 gets id
                // 500, block 11 finds key "10" and is stored with parent 500.
                if ((rqTemplates.getBlock().getNodo(i).getIdParent() != null) &&
                    !rqTemplates.getBlock().getNodo(i).getIdParent().equals("")) {
                    if ((rqTemplates.getBlock().getNodo(i).getIdParent() != null) &&
                        (!rqTemplates.getBlock().getNodo(i).getIdParent().toString().
                         equals("-1"))
                       ) {
                        String lIdParent = new String(rqTemplates.getBlock()
                                .getNodo(i)
                                .getIdParent().toString());
                        // The parent ida must already be a key. Otherwise get returns null, the
                        // toString call throws, and the generic catch reports it as an execution
                        // error.
                        String lCenIdBlock = htBlocks.get(lIdParent).toString();
                        pBlock.setCenIdBlock(new Long(lCenIdBlock));
                    }

                } else {
                    pBlock.setNullCenIdBlock();
                }
                // Name and order are copied as given, while the five structure names below are set
                // only when present.
                pBlock.setName(rqTemplates.getBlock().getNodo(i).getName());
                pBlock.setOrden(rqTemplates.getBlock().getNodo(i).getOrder());
                // Only exactly 1 turns on a new page; null, 0 or 2 all give false. Items below
                // follow a different rule.
                if ((rqTemplates.getBlock().getNodo(i).getNewPage() != null) &&
                    (rqTemplates.getBlock().getNodo(i).getNewPage().
                     longValue() == 1)) {
                    pBlock.setNewPage(true);
                } else { // No
                    pBlock.setNewPage(false);
                }
                // Each structure name is set only when the request supplies it; absent ones keep
                // whatever the new persistence object holds.
                if (rqTemplates.getBlock().getNodo(i).getNomStruct() != null) {
                    pBlock.setNomStruct(rqTemplates.getBlock().getNodo(i).
                                        getNomStruct());
                }
                if (rqTemplates.getBlock().getNodo(i).getNomStruct2() != null) {
                    pBlock.setNomStruct2(rqTemplates.getBlock().getNodo(i).
                                         getNomStruct2());
                }
                if (rqTemplates.getBlock().getNodo(i).getNomStruct3() != null) {
                    pBlock.setNomStruct3(rqTemplates.getBlock().getNodo(i).
                                         getNomStruct3());
                }
                if (rqTemplates.getBlock().getNodo(i).getNomStruct4() != null) {
                    pBlock.setNomStruct4(rqTemplates.getBlock().getNodo(i).
                                         getNomStruct4());
                }
                if (rqTemplates.getBlock().getNodo(i).getNomStruct5() != null) {
                    pBlock.setNomStruct5(rqTemplates.getBlock().getNodo(i).
                                         getNomStruct5());
                }
                // Same rule as the new-page flag: true only for a value of exactly 1, false for
                // null or any other number.
                if ((rqTemplates.getBlock().getNodo(i).getRepeatRegister() != null) &&
                    (rqTemplates.getBlock().getNodo(i).getRepeatRegister().
                     longValue() == 1)) {
                    pBlock.setRepeatRegister(true);
                } else { // No
                    pBlock.setRepeatRegister(false);
                }
                // Every child row starts with optimistic lock 1 and the audit values computed once
                // at the top.
                pBlock.setOptimistLock(1);
                pBlock.setUpdateDateExtended(datToday);
                pBlock.setUpdateUser(strUserId);
                pBlock.setUpdateProgram(strClassName);
                pBlock.setCreateDateExtended(datToday);
                pBlock.insert(conn);

                nodBlock = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                           Block.Nodo();
                nodBlock.setIdBlock(new Long(lIdBlock));
                // The response pairs the new block id with the request's block ida.
                nodBlock.setIdBlockIda(rqTemplates.getBlock().getNodo(i).
                                       getIdBlockIda());
                rsBlock.addNodo(nodBlock);
            }

            rsTemplates.setBlock(rsBlock);
            // Hasta aquí los bloques ///////////////////

            // Ponemos los items  ///////////////////////
            long lNumItems = rqTemplates.getItem().getNodoCount();
            // Maps each item's request-side ida, written with Long.toString, to its generated id.
            // Columns and both characteristic sections resolve their item through it by the
            // toString of their own idItemIda, so item ida 7 is found under "7". A repeated item
            // ida overwrites the earlier entry, so later lookups get the last item.
            Hashtable htItems = new Hashtable();

            // Declared once and overwritten for each item; all three are read again when that
            // item's response node is built.
            String idBlockIda; //temporal que guarda los idBlockIda
            String idBlock; //temporal que guarda los idBlock
            long idItemIda; //temporal que guarda los idItemIda

            for (int j = 0; j < lNumItems; j++) {

                pItem = new CensapTemplateItem();
                pItem.newId(conn); // Obtención Nuevo ID
                long lIdItem = pItem.getIdItem();

                //Actualizamos el item con el idBlock
                idBlockIda = new String(
                        rqTemplates.getItem().getNodo(j).getIdBlockIda().
                        toString());
                // Every item's block ida must be among this request's blocks, and its toString
                // must match the key stored for that block exactly.
                idBlock = htBlocks.get(idBlockIda).toString();
                idItemIda = rqTemplates.getItem().getNodo(j).getIdItemIda();
                pItem.setIdBlock(new Long(idBlock));

                htItems.put(new String(Long.toString(idItemIda)),
                            new Long(lIdItem));

                if (rqTemplates.getItem().getNodo(j).getName() != null) {
                    pItem.setName(rqTemplates.getItem().getNodo(j).getName());
                }
                if (rqTemplates.getItem().getNodo(j).getOrder() != null) {
                    pItem.setOrden(rqTemplates.getItem().getNodo(j).getOrder());
                }
                if (rqTemplates.getItem().getNodo(j).getIdItemType() != null) {
                    pItem.setIdItemType(rqTemplates.getItem().getNodo(j).
                                        getIdItemType());
                }
                // Items treat any non-zero value as a new page (2 gives true, 0 gives false),
                // whereas blocks require exactly 1. A null leaves the field unset.
                if (rqTemplates.getItem().getNodo(j).getNewPage() != null) {
                    long newPage = rqTemplates.getItem().getNodo(j).getNewPage();
                    if (newPage == 0) {
                        pItem.setNewPage(false);
                    } else {
                        pItem.setNewPage(true);
                    }
                }
                if (rqTemplates.getItem().getNodo(j).getTitle() != null) {
                    pItem.setTitle(rqTemplates.getItem().getNodo(j).getTitle().
                                   toString());
                }
                if (rqTemplates.getItem().getNodo(j).getTextBlock() != null) {
                    pItem.setTextBlock(rqTemplates.getItem().getNodo(j).
                                       getTextBlock());
                }
                if (rqTemplates.getItem().getNodo(j).getTextFormat() != null) {
                    pItem.setTextFormat(rqTemplates.getItem().getNodo(j).
                                        getTextFormat());
                }
                if (rqTemplates.getItem().getNodo(j).getImagePath() != null) {
                    pItem.setImagePath(rqTemplates.getItem().getNodo(j).
                                       getImagePath());
                }
                if (rqTemplates.getItem().getNodo(j).getIdImageReference() !=
                    null) {

                	// The reference is set first because the helper receives
                	// pItem.getIdImageReference(). The multipage PDF check uses a fresh call to
                	// object.getConnection(). Any CenBusinessRuleException it raises is rethrown
                	// unchanged by the first catch below.
                	pItem.setIdImageReference(rqTemplates.getItem().getNodo(j).getIdImageReference());
                    // En caso de trabajar con pdf multipage, comprobar si cabe la página
                    CenSapReportHelper.checkImagePDFMultipage (object.getConnection(), object.getBundle(), pItem.getIdImageReference());

                }
                if (rqTemplates.getItem().getNodo(j).getIdAnnotation() != null) {
                    pItem.setIdAnnotation(rqTemplates.getItem().getNodo(j).getIdAnnotation());
                }
                if (rqTemplates.getItem().getNodo(j).getCharactCode() != null) {
                    pItem.setCharactCode(rqTemplates.getItem().getNodo(j).
                                         getCharactCode());
                }
                if (rqTemplates.getItem().getNodo(j).getFirstColumnType() !=
                    null) {
                    pItem.setFirstColumnType(rqTemplates.getItem().getNodo(j).
                                             getFirstColumnType());
                }
                if (rqTemplates.getItem().getNodo(j).getElemInvaso() != null) {
                    pItem.setElemInvaso(rqTemplates.getItem().getNodo(j).
                                        getElemInvaso());
                }
                if (rqTemplates.getItem().getNodo(j).getParamInvaso() != null) {
                    pItem.setParamInvaso(rqTemplates.getItem().getNodo(j).
                                         getParamInvaso());
                }
                if (rqTemplates.getItem().getNodo(j).getNDecimalInvaso() !=
                    null) {
                    pItem.setNDecimalInvaso(rqTemplates.getItem().getNodo(j).
                                            getNDecimalInvaso());
                }
                if (rqTemplates.getItem().getNodo(j).getNomStruct() != null) {
                    pItem.setNomStruct(rqTemplates.getItem().getNodo(j).
                                       getNomStruct());
                }
                if (rqTemplates.getItem().getNodo(j).getNomStruct2() != null) {
                    pItem.setNomStruct2(rqTemplates.getItem().getNodo(j).
                                        getNomStruct2());
                }
                if (rqTemplates.getItem().getNodo(j).getNomStruct3() != null) {
                    pItem.setNomStruct3(rqTemplates.getItem().getNodo(j).
                                        getNomStruct3());
                }
                if (rqTemplates.getItem().getNodo(j).getNomStruct4() != null) {
                    pItem.setNomStruct4(rqTemplates.getItem().getNodo(j).
                                        getNomStruct4());
                }
                if (rqTemplates.getItem().getNodo(j).getNomStruct5() != null) {
                    pItem.setNomStruct5(rqTemplates.getItem().getNodo(j).
                                        getNomStruct5());
                }
                if (rqTemplates.getItem().getNodo(j).getEmptyRegs() != null) {
                    pItem.setEmptyRegs(rqTemplates.getItem().getNodo(j).
                                        getEmptyRegs());
                }

                // Only a positive period is stored; null, 0 or a negative value leaves the field
                // unset.
                if (rqTemplates.getItem().getNodo(j).getPeriodo() != null && rqTemplates.getItem().getNodo(j).getPeriodo() > 0) {
                    pItem.setPeriodo(rqTemplates.getItem().getNodo(j).getPeriodo());
                }
                // Measurement period associated to a value
                if (rqTemplates.getItem().getNodo(j).getMediciones() != null) {
                    // The request's mediciones value is stored in the MedicionesPer field when
                    // present.
                    pItem.setMedicionesPer(rqTemplates.getItem().getNodo(j).getMediciones());
                }

                pItem.setOptimistLock(1);
                pItem.setUpdateDateExtended(datToday);
                pItem.setUpdateUser(strUserId);
                pItem.setUpdateProgram(strClassName);
                pItem.setCreateDateExtended(datToday);
                // The item is inserted only after its block id has been resolved, so every item
                // row points at a block created earlier in this call.
                pItem.insert(conn);

                nodItem = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                          Item.Nodo();
                // idBlockIda and idBlock are parsed back from their string forms, so both must
                // hold plain decimal numbers.
                nodItem.setIdBlockIda(new Long(idBlockIda));
                nodItem.setIdBlock(new Long(idBlock));
                nodItem.setIdItemIda(new Long(idItemIda));
                nodItem.setIdItem(new Long(lIdItem));
                rsItem.addNodo(nodItem);
            }

            rsTemplates.setItem(rsItem);
            // Hasta aquí los items  ///////////////////

            // Ahora los CenSapTemplates Item Columns  ///////////////////
            if (rqTemplates.getColumns() != null) {
                int lNumItemColumn = rqTemplates.getColumns().getNodoCount();

                Hashtable htColumns = new Hashtable();
                for (int k = 0; k < lNumItemColumn; k++) {

                    String idItIda, idIt, idItColumnIda;

                    pColumn = new CensapTemplateItemColumn();
                    pColumn.newId(conn); // Obtención Nuevo ID
                    long lIdColumn = pColumn.getIdItemColumn();
                    pColumn.setHeader(rqTemplates.getColumns().getNodo(k).
                                      getHeader());

                    idItIda = new String(
                            rqTemplates.getColumns().getNodo(k).getIdItemIda().
                            toString());
                    // The item ida must name an item of this request; the lookup uses the same
                    // string key form as htItems.
                    idIt = htItems.get(idItIda).toString();
                    pColumn.setIdItem(new Long(idIt));

                    idItColumnIda = new String(rqTemplates.getColumns().getNodo(k).
                                               getIdItemColumnIda().toString());
                    // Records the column's request-side ida against its newly drawn id.
                    htColumns.put(idItColumnIda, new Long(lIdColumn));

                    // Header and measure code are copied as given; the remaining column attributes
                    // are set only when present.
                    pColumn.setMeasureCode(rqTemplates.getColumns().getNodo(k).
                                           getMeasureCode());

                    if (rqTemplates.getColumns().getNodo(k).getGraphType() != null) {
                        pColumn.setGraphType(rqTemplates.getColumns().getNodo(k).
                                             getGraphType());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getSentido() != null) {
                        pColumn.setSentido(rqTemplates.getColumns().getNodo(k).
                                           getSentido());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getVerso() != null) {
                        pColumn.setVerso(rqTemplates.getColumns().getNodo(k).
                                         getVerso());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getDap() != null) {
                        pColumn.setDap(rqTemplates.getColumns().getNodo(k).
                                       getDap());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getNumIntervals() !=
                        null) {
                        pColumn.setNumIntervals(rqTemplates.getColumns().getNodo(k).
                                                getNumIntervals());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getMaximumValue() !=
                        null) {
                        pColumn.setMaximumValue(rqTemplates.getColumns().getNodo(k).
                                                getMaximumValue());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getMinimumValue() !=
                        null) {
                        pColumn.setMinimumValue(rqTemplates.getColumns().getNodo(k).
                                                getMinimumValue());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getReservMeasure() !=
                        null) {
                        pColumn.setReservMeasure(rqTemplates.getColumns().
                                                 getNodo(k).getReservMeasure());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getNDecimal() !=
                        null) {
                        pColumn.setNDecimal(rqTemplates.getColumns().getNodo(k).
                                            getNDecimal());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getTechnicalChar() !=
                        null) {
                        pColumn.setTechnicalChar(rqTemplates.getColumns().
                                                 getNodo(k).getTechnicalChar());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getIdNode() !=
                        null) {
                        pColumn.setIdNode(rqTemplates.getColumns().getNodo(k).
                                          getIdNode());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getMaxValore() !=
                        null) {
                        pColumn.setMaxValore(rqTemplates.getColumns().getNodo(k).
                                             getMaxValore());
                    }
                    if (rqTemplates.getColumns().getNodo(k).getMinValore() !=
                        null) {
                        pColumn.setMinValore(rqTemplates.getColumns().getNodo(k).
                                             getMinValore());
                    }

                    pColumn.setOptimistLock(1);
                    pColumn.setUpdateDateExtended(datToday);
                    pColumn.setUpdateUser(strUserId);
                    pColumn.setUpdateProgram(strClassName);
                    pColumn.setCreateDateExtended(datToday);
                    // The column is inserted after its item row, which was written earlier in this
                    // same call.
                    pColumn.insert(conn);

                    nodColumn = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                                Columns.Nodo();
                    // The response node echoes both sides of the item and column mapping, with the
                    // string forms parsed back to Long.
                    nodColumn.setIdItemIda(new Long(idItIda));
                    nodColumn.setIdItem(new Long(idIt));
                    nodColumn.setIdItemColumnIda(new Long(idItColumnIda));
                    nodColumn.setIdItemColumn(new Long(lIdColumn));
                    rsColumn.addNodo(nodColumn);
                }

                rsTemplates.setColumns(rsColumn);
            }

            // Optional section. Each characteristic hangs from an item resolved through htItems
            // and is reported back with its generated id.
            if (rqTemplates.getTechnicalChars() != null) {
                int lNumTecChar = rqTemplates.getTechnicalChars().getNodoCount();

                Hashtable htTecChar = new Hashtable();

                String idItIda, idItTeccharIda, idIt;

                for (int k = 0; k < lNumTecChar; k++) {
                    pTecChar = new CensapTemplateTecChars();
                    pTecChar.newId(conn);
                    long lIdTecChar = pTecChar.getIdTecChar();

                    idItIda = new String(rqTemplates.getTechnicalChars().
                                         getNodo(k).getIdItemIda().toString());
                    // As for columns, the item ida must be a key of htItems, so every
                    // characteristic must name an item from this request.
                    idIt = htItems.get(idItIda).toString();
                    pTecChar.setIdItem(new Long(idIt));

                    idItTeccharIda = new String(rqTemplates.getTechnicalChars().
                                                getNodo(k).getIdTecCharIda().
                                                toString());
                    htTecChar.put(idItTeccharIda, new Long(lIdTecChar));

                    // The characteristic code is copied as given; node, order and unit are set
                    // only when present.
                    pTecChar.setCodCaracteristica(rqTemplates.getTechnicalChars().
                                                  getNodo(k).
                                                  getCodCaracteristica());

                    if (rqTemplates.getTechnicalChars().getNodo(k).getIdNode() !=
                        null) {
                        pTecChar.setIdNode(rqTemplates.getTechnicalChars().
                                           getNodo(k).getIdNode());
                    }
                    if (rqTemplates.getTechnicalChars().getNodo(k).getOrden() !=
                        null) {
                        pTecChar.setOrden(rqTemplates.getTechnicalChars().
                                          getNodo(k).getOrden());
                    }
                    if (rqTemplates.getTechnicalChars().getNodo(k).getUnit() !=
                        null) {
                        pTecChar.setUnit(rqTemplates.getTechnicalChars().
                                         getNodo(k).getUnit());
                    }

                    pTecChar.setOptimistLock(1);
                    pTecChar.setUpdateDateExtended(datToday);
                    pTecChar.setUpdateUser(strUserId);
                    pTecChar.setUpdateProgram(strClassName);
                    pTecChar.setCreateDateExtended(datToday);
                    // Written to the same table that the graphic characteristics below also use.
                    pTecChar.insert(conn);

                    nodTecChar = new ICenSapInsertTemplateResultResult.CenSapTemplates.
                                 TechnicalChars.Nodo();
                    nodTecChar.setIdItemIda(new Long(idItIda));
                    nodTecChar.setIdItem(new Long(idIt));
                    nodTecChar.setIdTecCharIda(new Long(idItTeccharIda));
                    nodTecChar.setIdTecChar(new Long(lIdTecChar));
                    rsTecChar.addNodo(nodTecChar);
                }

                rsTemplates.setTechnicalChars(rsTecChar);
            }

            //Insercción de las Características Técnicas de tipo de gráficas
            if ((rqTemplates.getTechnicalCharsGraphic() != null)) {
                int lNumTecCharGr = rqTemplates.getTechnicalCharsGraphic().getNodoCount();

                Hashtable htTecCharGr = new Hashtable();

                String idItIda, idItTeccharIda, idIt;

                for (int k = 0; k < lNumTecCharGr; k++) {
                    pTecChar = new CensapTemplateTecChars();
                    pTecChar.newId(conn);
                    long lIdTecChar = pTecChar.getIdTecChar();

                    idItIda = new String(rqTemplates.getTechnicalCharsGraphic().
                                         getNodo(k).getIdItemIda().toString());
                    // Example: with items registered under "7" and "8", a node naming "9" inserts
                    // nothing and the loop moves on.
                    if (htItems.get(idItIda) != null) {
                        idIt = htItems.get(idItIda).toString();

                        pTecChar.setIdItem(new Long(idIt));

                        idItTeccharIda = new String(rqTemplates.getTechnicalCharsGraphic().
                                                    getNodo(k).getIdTecCharIda().
                                                    toString());
                        htTecCharGr.put(idItTeccharIda, new Long(lIdTecChar));

                        pTecChar.setCodCaracteristica(rqTemplates.getTechnicalCharsGraphic().
                                                      getNodo(k).
                                                      getCodCaracteristica());

                        if (rqTemplates.getTechnicalCharsGraphic().getNodo(k).getIdNode() !=
                            null) {
                            pTecChar.setIdNode(rqTemplates.getTechnicalCharsGraphic().
                                               getNodo(k).getIdNode());
                        }
                        pTecChar.setOptimistLock(1);
                        pTecChar.setUpdateDateExtended(datToday);
                        pTecChar.setUpdateUser(strUserId);
                        pTecChar.setUpdateProgram(strClassName);
                        pTecChar.setCreateDateExtended(datToday);
                        pTecChar.insert(conn);
                    }
                }
            }

            // Owners are guarded by existsOwners rather than a null check. Each owner becomes one
            // row linking a user id to the new template.
            if (rqTemplates.existsOwners()) {
                int lNumOwners = rqTemplates.getOwners().getNodoCount();
                long lUserId;

                for (int k = 0; k < lNumOwners; k++) {
                    lUserId = rqTemplates.getOwners().getNodo(k).getUserId();
                    pOwner = new CensapTemplateOwner();
                    pOwner.newId(conn);
                    pOwner.setUserId(lUserId);
                    pOwner.setIdTemplate(idTemplate);
                    pOwner.setOptimistLock(1);
                    // Owner rows record the timestamp through setFecHorActExtended and set no
                    // separate creation date.
                    pOwner.setFecHorActExtended(datToday);
                    pOwner.setUpdateUser(strUserId);
                    pOwner.setUpdateProgram(strClassName);
                    pOwner.insert(conn);
                }
            }

        } catch (CenBusinessRuleException e) {
            // Caught first and rethrown as is, so business errors such as those from the PDF check
            // keep their own code and message. Otherwise the generic branch below would wrap them.
            throw e;
        } catch (SQLException e) {
            e.printStackTrace();
            // SQL failures in any table are reported under the same key, formatted with _OPERATION
            // and _TABLE_NAME as its two arguments.
            String key = _CANT_MAKE_ACTION_IN_TABLE;
            String message = String_helper.format(object.getBundleValue(key), _OPERATION, _TABLE_NAME);
            // Crear un CenBusinessRuleException a partir de la SQLException suministrada
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        } catch (Exception e) {
            // Cualquier otra excepción se convierte en error de ejecución del método
            String key = CEN_ERR_EXECUTING_METHOD;
            // The generic message is the bundle text without formatting; the original exception is
            // passed to the converter along with it.
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                    _ERROR_BUSSINES_CODE, key, message);
        }

        // Reached only when every section inserted without error.
        return rsTemplates;
    }

    /**
     * The cast assumes the business object is the result stored by executeBusinessImpl. Called
     * before that method has run, it returns whatever the ExecuteObject holds.
     */
    protected Result getResult(ExecuteObject object) throws
            CenBusinessRuleException {
        return (Result) object.getBusinessObject();
    }
}
