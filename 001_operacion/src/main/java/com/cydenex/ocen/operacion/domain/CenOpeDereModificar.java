/*
 * Applies a modification request to an existing outage row in CenopeDereDescargos and to its
 * newest history row in CENOPE_DERE_CAMBIOS_DESC, then commits. modify first validates the
 * request, including the fields that CenopeDereConfigCampos flags as mandatory, and loads the
 * outage by id. It then reuses or inserts the latest comment, copies the request fields, maneuvers
 * and document changes onto the outage, and updates the history row only for some states. Its
 * result lists the inserted documents. The instance fields _method, _optimist_lock and
 * _idDereComentario are written while modify runs, and _method must be set before the rows are
 * written. executeBusiness turns each checked failure into a CenBusinessRuleException with code
 * -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDereHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDereCambiosDesc;
import com.cydenex.ocen.operacion.persistence.CenopeDereComentarios;
import com.cydenex.ocen.operacion.persistence.CenopeDereConfigCampos;
import com.cydenex.ocen.operacion.persistence.CenopeDereDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDereModificarRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereModificarResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereModificarRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereModificarResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.log.Log;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDereModificar extends CenOpeStandardService {

    /**
     * Written in updateLockout and updateChangeDesc as the lock value in use plus one; for
     * example, a lock of 4 stores 5.
     */
    private long _optimist_lock = 0;
    /**
     * Holds the id of the latest existing comment found by insertComment, even when a new comment
     * is inserted after it.
     */
    private long _idDereComentario = 0;
    /**
     * Request method name, filled at the start of modify and written as the update program on the
     * comment and outage rows, so it must be set before insertComment and updateLockout run.
     */
    private String _method = "";
    /**
     * These codes are matched against CodCampo of the configuration rows in validateMandatory, and
     * the same code is the resource bundle key for the field label in the error text.
     */
    private static final String _FECHA_INI = "FECHA_INI";
    private static final String _FECHA_FIN = "FECHA_FIN";
    private static final String _GENERACION = "GENERACION";
    private static final String _T_REPOS = "T_REPOSICION";
    private static final String _AGENTE = "AGENTE";
    private static final String _COMENTARIO = "COMENTARIO";
    private static final String _TRABAJO = "TRABAJO";
    private static final String _POSICION = "POSICION";
    private static final String _TENSION = "TENSION";
    /**
     * Code carried by every business exception this class throws.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;

    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    /**
     * Initial StringBuffer capacity, used for the comment WHERE clause and added to the message
     * length for the validation error text.
     */
    private static final int _INITIAL_CAPACITY = 240;

    /**
     * Rows come newest first by ID_DERE_CAMBIOS_DESC, so bringIdDescHist only needs the first row.
     */
    private static final String _SQL_READ = "SELECT * FROM CENOPE_DERE_CAMBIOS_DESC WHERE ID_DERE_DESCARGO=? ORDER BY ID_DERE_CAMBIOS_DESC DESC";

    /**
     * Runs modify and maps each checked failure to a CenBusinessRuleException with code -100 and a
     * bundle message; the formatted message uses argument 0, except for InvalidResult, which uses
     * 1.
     */
    public void executeBusiness(ExecuteObject object)
	    throws CenBusinessRuleException {

	try {

	    modify(object);

	} catch (java.sql.SQLException e) {

	    String cadError = "ErrorWhileExecutingMethod";
	    String MESSAGE = String_helper.format(
		    object.getBundleValue("ErrorWhileExecutingMethod"),
		    new Integer(0));

	    throw com.cydenex.ocen.util.Exception_helper
		    .convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			    cadError, MESSAGE);

	} catch (isf.servlets.BusinessRuleException e) {

	    // Business rule exceptions keep their own description as both the key and the message
	    // instead of a bundle text.
	    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
		    e.getErrorDescription(), e.getErrorDescription());

	} catch (isf.servlets.InvalidResult e) {

	    String cadError = "InvalidXMLFormat";
	    String MESSAGE = String_helper.format(
		    object.getBundleValue("InvalidXMLFormat"), new Integer(1));

	    throw com.cydenex.ocen.util.Exception_helper
		    .convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			    cadError, MESSAGE);

	} catch (isf.servlets.InvalidRequest e) {

	    String cadError = "InvalidXMLFormat";
	    String MESSAGE = String_helper.format(
		    object.getBundleValue("InvalidXMLFormat"), new Integer(0));

	    throw com.cydenex.ocen.util.Exception_helper
		    .convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			    cadError, MESSAGE);
	} catch (isf.persistence.GcgcCorruptedRegisterException e) {

	    String cadError = "CorruptedRegister";
	    String MESSAGE = String_helper.format(
		    object.getBundleValue("CorruptedRegister"), new Integer(0));

	    throw com.cydenex.ocen.util.Exception_helper
		    .convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			    cadError, MESSAGE);

	} catch (isf.servlets.MissingMandatoryFieldException e) {

	    String cadError = "InvalidXMLFormat";
	    String MESSAGE = String_helper.format(
		    object.getBundleValue("InvalidXMLFormat"), new Integer(0));

	    throw com.cydenex.ocen.util.Exception_helper
		    .convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			    cadError, MESSAGE);

	} catch (isf.servlets.InvalidValueFormatException e) {

	    String cadError = "InvalidXMLFormat";
	    String MESSAGE = String_helper.format(
		    object.getBundleValue("InvalidXMLFormat"), new Integer(0));

	    throw com.cydenex.ocen.util.Exception_helper
		    .convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
			    cadError, MESSAGE);
	}
    }

    /**
     * Steps run in a fixed order: validate, read the outage, comment, outage update, history
     * update, result, commit; an exception at any step skips the commit.
     */
    private void modify(ExecuteObject object)
	    throws isf.servlets.BusinessRuleException,
	    isf.servlets.MissingMandatoryFieldException,
	    isf.servlets.InvalidValueFormatException,
	    isf.servlets.InvalidRequest, isf.servlets.InvalidResult,
	    java.sql.SQLException,
	    isf.persistence.GcgcCorruptedRegisterException {

	Log.getInstance().trace("INI MODIFICAR");

	CenOpeDereModificarRequestDOMImpl request = null;
	ICenOpeDereModificarRequest.Global globalNode = null;
	ICenOpeDereModificarResult.Global globalNodeResult = null;
	CenopeDereCambiosDesc pCenopeDereCambiosDesc = null;
	CenopeDereComentarios pCenopeDereComentarios = null;
	CenopeDereDescargos pCenopeDereDescargos = null;
	ICenOpeDereModificarResult result = null;
	Hashtable<Long, Long> hDocs = null;

	request = (CenOpeDereModificarRequestDOMImpl) object.getRequest();
	// Structural validation of the request runs before any database access.
	request.validateMandatoryFields();

	// Must run before insertComment and updateLockout, which write _method as the update program.
	_method = request.getMethod().getMethodName();

	// Only configuration rows flagged as mandatory are loaded; an empty list lets
	// validateMandatory pass without checks.
	List arrConfigCampos = CenopeDereConfigCampos.search(object
		.getConnection(), "IND_OBLIGATORIO = 1", "");

	validateMandatory(arrConfigCampos, object);

	globalNode = request.getGlobal();

	// A missing outage id ends the request with OutageNotFound before anything is written.
	pCenopeDereDescargos = CenopeDereDescargos.read(object.getConnection(),
		globalNode.getIdDereDescargo());

	if (pCenopeDereDescargos == null) {

	    String cadError = "OutageNotFound";
	    String MESSAGE = String_helper.format(
		    object.getBundleValue("OutageNotFound"),
		    "CENOPE_DERE_DESCARGO");

	    throw new com.cydenex.ocen.util.CenBusinessRuleException(
		    _ERROR_BUSSINES_CODE, MESSAGE, MESSAGE);
	    // En caso de que no se haya encontrado el descargo con que se ha
	    // introducido se le avisa al usuario
	}

	// The comment is handled before the outage update because the outage row stores the comment id
	// returned here.
	pCenopeDereComentarios = insertComment(object.getConnection(),
		globalNode.getIdDereDescargo(), globalNode.getComentario(),
		Long.toString(request.getUser().getId()));

	// Returns the map of inserted documents; it stays empty when the request has no documents to
	// insert.
	hDocs = updateLockout(object, globalNode, pCenopeDereDescargos,
		pCenopeDereComentarios);

	// Null when the outage has no history rows, which skips the history update below.
	pCenopeDereCambiosDesc = bringIdDescHist(object.getConnection(),
		globalNode.getIdDereDescargo());

	// The history row is updated only for states 2, 7 and 1, and only when it exists. In every
	// other case only the outage row changes.
	if (pCenopeDereCambiosDesc != null
		&& ((pCenopeDereDescargos.getIdDereEstado() == 2)
		|| (pCenopeDereDescargos.getIdDereEstado() == 7)
		|| (pCenopeDereDescargos.getIdDereEstado() == 1))) {
	    // The history row receives the same field values and comment id as the outage row.
	    updateChangeDesc(object, globalNode, pCenopeDereCambiosDesc,
		    pCenopeDereComentarios);
	}

	// The document section is added only when documents were inserted, and the result is stored on
	// the ExecuteObject before the commit so getResult can return it.
	result = new CenOpeDereModificarResultDOMImpl();

	result.setUser(request.getUser());
	globalNodeResult = new ICenOpeDereModificarResult.Global();
	if (!hDocs.isEmpty()) {
	    insertDocDereResult(globalNodeResult, hDocs);
	}
	result.setGlobal(globalNodeResult);
	object.setBusinessObject(result);
	// Commit happens only after every update succeeded.
	object.commit();
	Log.getInstance().trace("FIN MODIFICAR");

    }

    /**
     * Returns the result stored by modify; it is only set when modify completed.
     */
    protected Result getResult(ExecuteObject object)
	    throws CenBusinessRuleException {

	Result result = (Result) object.getBusinessObject();

	return result;
    }

    /**
     * Builds one Documento per map entry, with the key as Id and the value as IdDocum; Hashtable
     * enumeration order is not defined, so result order need not match insertion order.
     */
    private void insertDocDereResult(ICenOpeDereModificarResult.Global globalNodeResult,
	    Hashtable<Long, Long> hDocs) throws InvalidResult {

	Enumeration<Long> eDocs = null;
	ICenOpeDereModificarResult.Global.Documentos rDocumentos = new ICenOpeDereModificarResult.Global.Documentos();
	eDocs = hDocs.keys();
	while (eDocs.hasMoreElements()) {
	    Long idDoc = eDocs.nextElement();
	    ICenOpeDereModificarResult.Global.Documentos.Documento rDocumento = new ICenOpeDereModificarResult.Global.Documentos.Documento();
	    rDocumento.setId(idDoc);
	    rDocumento.setIdDocum((hDocs.get(idDoc)));
	    rDocumentos.addDocumento(rDocumento);
	}
	globalNodeResult.setDocumentos(rDocumentos);
    }

    /**
     * Finds the comment rows of this outage that share the latest FEC_HOR_COMENTARIO and takes the
     * first one. The latest comment is reused when its text is not null and the request comment is
     * null or equal to it; otherwise a new row is inserted. For example, latest "A" with request
     * "A" reuses it, request "B" inserts, and no rows at all inserts.
     */
    private CenopeDereComentarios insertComment(java.sql.Connection conn,
	    long nIdLockout, String comment, String user)
	    throws isf.servlets.InvalidRequest, CenBusinessRuleException,
	    java.sql.SQLException {
	Log.getInstance().trace("INI insertComment");
	StringBuffer sb_Where = new StringBuffer(_INITIAL_CAPACITY);
	boolean lb_insert = true;

	// The id is a long, so only digits are placed into the WHERE text.
	sb_Where.append("ID_DERE_DESCARGO=");
	sb_Where.append(nIdLockout);
	sb_Where.append(" AND FEC_HOR_COMENTARIO = (");
	sb_Where.append("SELECT MAX(FEC_HOR_COMENTARIO) FROM ");
	sb_Where.append("CENOPE_DERE_COMENTARIOS WHERE ID_DERE_DESCARGO");
	sb_Where.append("=");
	sb_Where.append(nIdLockout);
	sb_Where.append(")");

	CenopeDereComentarios pCenopeComentarios = null;

	List commentList = CenopeDereComentarios.search(conn, sb_Where
		.toString(), "");

	if (commentList.size() > 0) {
	    pCenopeComentarios = (CenopeDereComentarios) commentList.get(0);
	    // Decides insert versus reuse; a null request comment never forces an insert when the
	    // latest comment has text.
	    lb_insert = (pCenopeComentarios.isNullDesComentario() ||
	    	    (comment!=null &&
	    		    !comment.equals(pCenopeComentarios.getDesComentario())));
	    _idDereComentario = pCenopeComentarios.getIdDereComentario();	    
	}

	if (lb_insert) {

	    pCenopeComentarios = new CenopeDereComentarios();

	    // newId assigns the new row's id from the connection before any other field is set.
	    pCenopeComentarios.newId(conn);
	    // A new comment row starts at optimistic lock 1.
	    pCenopeComentarios.setOptimistLock(1);
	    pCenopeComentarios.setIdDereDescargo(nIdLockout);
	    pCenopeComentarios.setFecHorComentarioExtended(new java.sql.Date(System
		    .currentTimeMillis()));
	    pCenopeComentarios.setCodUsuarioComentario(user);

	    // A null comment is stored as a single space, so on a later request with a null comment
	    // the stored text is not null and the row is reused.
	    if (comment == null) {
		pCenopeComentarios.setDesComentario(" ");
		
	    } else {
		pCenopeComentarios.setDesComentario(comment);
	    }

	    pCenopeComentarios.setFecHorActExtended(new java.sql.Date(System
		    .currentTimeMillis()));
	    pCenopeComentarios.setCodUsuarioAct(user);
	    pCenopeComentarios.setUpdateProgram(_method);

	    pCenopeComentarios.insert(conn);
	}
	Log.getInstance().trace("END insertComment");
	return pCenopeComentarios;
    }

    /**
     * Copies the request fields onto the loaded outage row, applies maneuver and document changes,
     * and issues one update at the end. It returns the documents inserted, or an empty map.
     */
    private Hashtable<Long, Long> updateLockout(ExecuteObject object,
            ICenOpeDereModificarRequest.Global globalNode,
            CenopeDereDescargos pCenopeDereDescargos,
	    CenopeDereComentarios pCenopeDereComentarios)
	    throws isf.servlets.InvalidRequest, CenBusinessRuleException,
	    java.sql.SQLException,
	    isf.persistence.GcgcCorruptedRegisterException {

	Log.getInstance().trace("INI updateLockout");

    Hashtable<Long, Long> hDocs = new Hashtable<Long, Long>();

	try {

	    // The lock value from the request replaces the value read from the database before the
	    // update.
	    pCenopeDereDescargos.setOptimistLock(globalNode.getOptimistLock());
	    _optimist_lock = pCenopeDereDescargos.getOptimistLock() + 1;

	    // A given execution start sets both the start and the execution start. Without it, the
	    // execution start is cleared and the start comes from FIntDesde or becomes null. For
	    // example, with FecIniEjec null and FIntDesde set, only the start is filled.
	    if (globalNode.getFecIniEjec() != null) {
		pCenopeDereDescargos.setFecHorIniExtended(new java.sql.Date(
			globalNode.getFecIniEjec().getTime()));
		pCenopeDereDescargos
			.setFecHorIniEjecExtended(new java.sql.Date(globalNode
				.getFecIniEjec().getTime()));
	    } else {
		pCenopeDereDescargos.setNullFecHorIniEjec();

		if (globalNode.getFIntDesde() != null) {
		    pCenopeDereDescargos.setFecHorIniExtended(new java.sql.Date(
			    globalNode.getFIntDesde().getTime()));
		} else {
		    pCenopeDereDescargos.setNullFecHorIni();
		}
	    }

	    // Each optional field below follows one rule: a null request value clears the column, so
	    // an omitted field is cleared rather than kept.
	    if (globalNode.getFIniRepos() != null) {
		pCenopeDereDescargos
			.setFecHorIniReposExtended(new java.sql.Date(globalNode
				.getFIniRepos().getTime()));
	    } else {
		pCenopeDereDescargos.setNullFecHorIniRepos();
	    }

	    if (globalNode.getFFinRepos() != null) {
		pCenopeDereDescargos.setFecHorFinReposExtended(new java.sql.Date(
			globalNode.getFFinRepos().getTime()));
	    } else {
		pCenopeDereDescargos.setNullFecHorFinRepos();
	    }

	    // The end dates follow the same rule as the start dates, with FecFinEjec first and
	    // FIntHasta as the fallback.
	    if (globalNode.getFecFinEjec() != null) {
		pCenopeDereDescargos.setFecHorFinExtended(new java.sql.Date(
			globalNode.getFecFinEjec().getTime()));
		pCenopeDereDescargos.setFecHorFinEjecExtended(new java.sql.Date(
			globalNode.getFecFinEjec().getTime()));
	    } else {
		pCenopeDereDescargos.setNullFecHorFinEjec();

		if (globalNode.getFIntHasta() != null) {
		    pCenopeDereDescargos.setFecHorFinExtended(new java.sql.Date(
			    globalNode.getFIntHasta().getTime()));
		} else {
		    pCenopeDereDescargos.setNullFecHorFin();
		}
	    }

        if (globalNode.getGeneracion() != null) {
	        pCenopeDereDescargos.setGeneracionAfectada(globalNode
			.getGeneracion());
	    } else {
	    	pCenopeDereDescargos.setNullGeneracionAfectada();
	    }

	    if (globalNode.getTipoReposicion() != null) {
		pCenopeDereDescargos.setCodRepos(globalNode
			.getTipoReposicion());
	    } else {
		pCenopeDereDescargos.setNullCodRepos();
	    }

	    if (globalNode.getAgente() != null) {
		pCenopeDereDescargos.setAgente(globalNode.getAgente());
	    } else {
		pCenopeDereDescargos.setNullAgente();
	    }

	    if (globalNode.getTrabajo() != null) {
		pCenopeDereDescargos.setDesTrabajoARealizar(globalNode
			.getTrabajo());
	    } else {
		pCenopeDereDescargos.setNullDesTrabajoARealizar();
	    }

	    if (globalNode.getNumMinutosRepos() != null) {
	    	pCenopeDereDescargos.setNumMinRepEmerg(globalNode
			.getNumMinutosRepos());
	    } else {
	    	pCenopeDereDescargos.setNullNumMinRepEmerg();
	    }

	    if (globalNode.getTension() != null) {
	    	pCenopeDereDescargos.setTension(globalNode.getTension());
	    } else {
	    	pCenopeDereDescargos.setNullTension();
	    }

	    if (globalNode.getCodUnidad() != null) {
	    	pCenopeDereDescargos.setCodUnidad(globalNode.getCodUnidad());
	    } else {
	    	pCenopeDereDescargos.setNullCodUnidad();
	    }

	    if (globalNode.getPosicion() != null) {
	    	pCenopeDereDescargos.setPosicion(globalNode.getPosicion());
	    } else {
	    	pCenopeDereDescargos.setNullPosicion();
	    }

	    // Audit columns: update time, the requesting user's id as text, and the method name.
	    pCenopeDereDescargos.setFecHorActExtended(new java.sql.Date(System
		    .currentTimeMillis()));
	    pCenopeDereDescargos.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
	    pCenopeDereDescargos.setUpdateProgram(_method);

	    // Links the outage to the comment returned by insertComment, whether reused or newly
	    // inserted.
	    if (!pCenopeDereComentarios.isNullIdDereComentario()) {
	    	pCenopeDereDescargos.setIdDereComentario(
	    			pCenopeDereComentarios.getIdDereComentario());
	    } else {
	    	pCenopeDereDescargos.setNullIdDereComentario();
	    }

	    // Unlike the other fields, a missing origin leaves the stored value unchanged.
	    if (globalNode.existsOrigen()) {
	    	pCenopeDereDescargos
		    .setOrigen(globalNode.getOrigen());
	    }

        // Maneuvers are changed through CenOpeDereHelper using the same connection, so they belong
        // to the same commit.
        if (globalNode.existsManiobras()) {
            Log.getInstance().trace(
		    "Update Lockout. Modify handlings");
            CenOpeDereHelper.modifyHandling(object.getConnection(),
		    pCenopeDereDescargos, globalNode.getManiobras(), object);
        }

        // Each requested IdDocum is looked up in CenbdtDocEntidadesDocum and queued for deletion
        // only when exactly one row matches; ids with zero or several matches are skipped
        // silently.
        if (globalNode.existsBorrarDocumentos()) {

            Log.getInstance().trace("Update Lockout. Delete documents");

            List vDocumentsToDelete = new Vector();
            String sWhere = "ID_DOCUM = ";
            String sSort = "";
            for (int i = 0; i < globalNode.getBorrarDocumentos()
                    .getDocumentoCount(); i++) {
                List vDocuments = CenbdtDocEntidadesDocum.search(object
                        .getConnection(), sWhere
                        + globalNode.getBorrarDocumentos().getDocumento(i)
                        .getIdDocum().longValue(), sSort);
                if (!vDocuments.isEmpty() && vDocuments.size() == 1) {
                    vDocumentsToDelete.add(((CenbdtDocEntidadesDocum) vDocuments
                            .get(0)).getIdDocum());
                }
            }

            CenOpeDereHelper.deleteDocuments(pCenopeDereDescargos
                    .getIdDereDescargo(), vDocumentsToDelete, object);

        }
        // The three lists are filled in parallel, so index i describes one document: id,
        // description and profile.
        if (globalNode.existsInsertarDocumentos()) {
            Log.getInstance().trace("Update Lockout. Insert documents");

            List<Long> idDocums = new Vector();
            List<String> descDocums = new Vector();
            List<Long> lisProfiles = new Vector();

            for (int i = 0; i < globalNode.getInsertarDocumentos()
                    .getDocumentoCount(); i++) {

                ICenOpeDereModificarRequest.Global.InsertarDocumentos.Documento doc = globalNode
                        .getInsertarDocumentos().getDocumento(i);
                idDocums.add(doc.getId());
                descDocums.add(doc.getDescripcion());
                lisProfiles.add(doc.getPerfilDCG());
            }
            // The helper's map replaces the empty map, and modify later reports it in the result.
            hDocs = CenOpeDereHelper.insertDocuments(pCenopeDereDescargos,
                    idDocums, descDocums, lisProfiles, object);

        }

	    // The outage row is updated once, after maneuvers and documents; if any earlier step
	    // throws, this update is not reached.
	    pCenopeDereDescargos.update(object.getConnection());

	} catch (isf.servlets.InvalidResult e) {
	    String key = "InvalidXMLFormat";
	    String message = object.getBundleValue("InvalidXMLFormat");

	    throw Exception_helper.convertToCenBusinessRuleException(e,
		    _ERROR_BUSSINES_CODE, key, message);
	}
	Log.getInstance().trace("END updateLockout");
	return hDocs;
    }

    /**
     * Writes the same date and field mapping as updateLockout to the history row. Tension, unit,
     * origin, maneuvers and documents are not copied here. The change time is set and the row is
     * marked as modified.
     */
    private void updateChangeDesc(ExecuteObject object,
            ICenOpeDereModificarRequest.Global globalNode,
            CenopeDereCambiosDesc pCenopeDereCambiosDesc,
	    CenopeDereComentarios pCenopeDereComentarios)
	    throws InvalidRequest, CenBusinessRuleException,
	    java.sql.SQLException,
	    isf.persistence.GcgcCorruptedRegisterException {

	Log.getInstance().trace("INI updateChangeDesc");

	// The history row keeps its own lock value read from the database, not the value sent in the
	// request.
	pCenopeDereCambiosDesc.setOptimistLock(pCenopeDereCambiosDesc
		.getOptimistLock());
	_optimist_lock = pCenopeDereCambiosDesc.getOptimistLock() + 1;

	if (globalNode.getFecIniEjec() != null) {
	    pCenopeDereCambiosDesc.setFecHorIniExtended(new java.sql.Date(
		    globalNode.getFecIniEjec().getTime()));
	    pCenopeDereCambiosDesc.setFecHorIniEjecExtended(new java.sql.Date(
		    globalNode.getFecIniEjec().getTime()));
	} else {
	    pCenopeDereCambiosDesc.setNullFecHorIniEjec();

	    if (globalNode.getFIntDesde() != null) {
		pCenopeDereCambiosDesc.setFecHorIniExtended(new java.sql.Date(
			globalNode.getFIntDesde().getTime()));
	    } else {
		pCenopeDereCambiosDesc.setNullFecHorIni();
	    }
	}

	if (globalNode.getFecFinEjec() != null) {
	    pCenopeDereCambiosDesc.setFecHorFinExtended(new java.sql.Date(
		    globalNode.getFecFinEjec().getTime()));
	    pCenopeDereCambiosDesc.setFecHorFinEjecExtended(new java.sql.Date(
		    globalNode.getFecFinEjec().getTime()));
	} else {
            pCenopeDereCambiosDesc.setNullFecHorFinEjec();

            if (globalNode.getFIntHasta() != null) {
                pCenopeDereCambiosDesc.setFecHorFinExtended(new java.sql.Date(
                        globalNode.getFIntHasta().getTime()));
            } else {
                pCenopeDereCambiosDesc.setNullFecHorFin();
            }
	}

	if (globalNode.getFIniRepos() != null) {
	    pCenopeDereCambiosDesc
		    .setFecHorIniReposExtended(new java.sql.Date(globalNode
			    .getFIniRepos().getTime()));
	} else {
	    pCenopeDereCambiosDesc.setNullFecHorIniRepos();
	}

	if (globalNode.getFFinRepos() != null) {
	    pCenopeDereCambiosDesc.setFecHorFinReposExtended(new java.sql.Date(
		    globalNode.getFFinRepos().getTime()));
	} else {
	    pCenopeDereCambiosDesc.setNullFecHorFinRepos();
	}

	// The generation value goes to Generacion here, while the outage row uses GeneracionAfectada.
	if (globalNode.getGeneracion() != null) {
	    pCenopeDereCambiosDesc.setGeneracion(globalNode.getGeneracion());
	} else {
	    pCenopeDereCambiosDesc.setNullGeneracion();
	}

	if (globalNode.getTipoReposicion() != null) {
	    pCenopeDereCambiosDesc.setCodRepos(globalNode.getTipoReposicion());
	} else {
	    pCenopeDereCambiosDesc.setNullCodRepos();
	}

	if (globalNode.getAgente() != null) {
	    pCenopeDereCambiosDesc.setAgente(globalNode.getAgente());
	} else {
	    pCenopeDereCambiosDesc.setNullAgente();
	}

	if (globalNode.getTrabajo() != null) {
	    pCenopeDereCambiosDesc.setDesTrabajoARealizar(globalNode
		    .getTrabajo());
	} else {
	    pCenopeDereCambiosDesc.setNullDesTrabajoARealizar();
	}

	if (globalNode.getNumMinutosRepos() != null) {
	    pCenopeDereCambiosDesc.setNumMinRepEmerg(globalNode.
		    getNumMinutosRepos());
	} else {
	    pCenopeDereCambiosDesc.setNullNumMinRepEmerg();
	}

	if (globalNode.getPosicion() != null) {
	    pCenopeDereCambiosDesc.setPosicion(globalNode.getPosicion());
	} else {
	    pCenopeDereCambiosDesc.setNullPosicion();
	}

	pCenopeDereCambiosDesc.setFecHorActExtended(new java.sql.Date(System
		.currentTimeMillis()));
	// The change timestamp is set on every modification, along with the update time.
	pCenopeDereCambiosDesc.setFecHorCambioExtended(new java.sql.Date(
		System.currentTimeMillis()));
	
	pCenopeDereCambiosDesc.setCodUsuarioAct(Long.toString(object.getRequest().getUser().getId()));
	
	if (!pCenopeDereComentarios.isNullIdDereComentario()) {
	    pCenopeDereCambiosDesc.setIdDereComentario(pCenopeDereComentarios
		    .getIdDereComentario());
	} else {
	    pCenopeDereCambiosDesc.setNullIdDereComentario();
	}

	// Marks the history row as changed by a modification.
	pCenopeDereCambiosDesc.setIndModificacion(true);

	pCenopeDereCambiosDesc.update(object.getConnection());

	Log.getInstance().trace("END updateChangeDesc");

    }

    /**
     * Walks the mandatory configuration rows and, for each known code, checks that the matching
     * request field is not null. Unknown codes are ignored, and the loop stops at the first
     * missing field. For example, rows FECHA_INI and AGENTE with FIntDesde set and the agent null
     * throw a message that ends with the AGENTE label in parentheses.
     */
    private static void validateMandatory(List listConfigCampos,
	    ExecuteObject object) throws isf.servlets.InvalidRequest,
	    isf.servlets.BusinessRuleException {
	Log.getInstance().trace("INI validateMandatory");
	CenopeDereConfigCampos pCCampos = null;
	String cadError = "MissingMandatoryValueForOperation";
	String message = String_helper.format(object.getBundleValue(
		"MissingMandatoryValueForOperation"), new Integer(0));
	boolean boo_nothrow = true;
	String str_campo = "";

	// The bundle is cast to CenOpeResourceBundle when the field label is read, so it must be of
	// that type.
	ResourceBundle errorBundle = object.getBundle();

	CenOpeDereModificarRequestDOMImpl rq = null;
	ICenOpeDereModificarRequest.Global globalNode = null;

	rq = (CenOpeDereModificarRequestDOMImpl) object.getRequest();
	globalNode = rq.getGlobal();

	Iterator iterator = listConfigCampos.iterator();

	while (iterator.hasNext() && boo_nothrow) {

	    pCCampos = (CenopeDereConfigCampos) iterator.next();

	    // FECHA_INI and FECHA_FIN check the planned dates FIntDesde and FIntHasta, not the
	    // execution dates.
	    if (_FECHA_INI.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getFIntDesde() != null);
		str_campo = _FECHA_INI;
	    }

	    if (_FECHA_FIN.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getFIntHasta() != null);
		str_campo = _FECHA_FIN;
	    }

	    if (_GENERACION.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getGeneracion() != null);
		str_campo = _GENERACION;
	    }

	    if (_T_REPOS.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getTipoReposicion() != null);
		str_campo = _T_REPOS;
	    }

	    if (_AGENTE.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getAgente() != null);
		str_campo = _AGENTE;
	    }

	    if (_COMENTARIO.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getComentario() != null);
		str_campo = _COMENTARIO;
	    }

	    if (_TRABAJO.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getTrabajo() != null);
		str_campo = _TRABAJO;
	    }

	    if (_POSICION.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getPosicion() != null);
		str_campo = _POSICION;
	    }

	    if (_TENSION.equals(pCCampos.getCodCampo()) && boo_nothrow) {
		boo_nothrow = (globalNode.getTension() != null);
		str_campo = _TENSION;
	    }

	}

	// str_campo names the field whose check failed, because each check runs only while no earlier
	// check has failed.
	if (boo_nothrow == false) {

	    StringBuffer str_err = new StringBuffer((
		    message.length() + _INITIAL_CAPACITY));

	    str_err.append(message);
	    str_err.append(" (");
	    str_err.append(((CenOpeResourceBundle) errorBundle)
		    .getString(str_campo));
	    str_err.append(")");

	    BusinessRuleException e = new BusinessRuleException(
		    _ERROR_BUSSINES_CODE, str_err.toString(), str_err.toString());

	    throw e;
	}

	Log.getInstance().trace("END validateMandatory");
    }

    /**
     * BRINGS THE NEWER RECORD IN CENOPE_DERE_CAMBIOS_DESC
     * 
     * @param _connection
     * @param _idDereDescargo
     * @return reference to CenopeDereCambiosDesc
     */
    public static CenopeDereCambiosDesc bringIdDescHist(
	    java.sql.Connection _connection, long _idDereDescargo)
	    throws java.sql.SQLException {
	// Returns the history row with the highest ID_DERE_CAMBIOS_DESC for the outage, or null when
	// it has none.
	java.sql.ResultSet rs = null;

	CenopeDereCambiosDesc refCenopeDereCambiosDesc = new CenopeDereCambiosDesc();
	java.sql.PreparedStatement ps = null;
	int iIndex = 1;

	ps = _connection.prepareStatement(_SQL_READ);
	// The outage id is bound as a parameter, not concatenated into the SQL.
	ps.setLong(iIndex++, _idDereDescargo);

	rs = ps.executeQuery();

	// Only the first row is loaded, which the descending ORDER BY makes the newest.
	if (rs.next()) {

	    refCenopeDereCambiosDesc.loadResultSet(rs);
	} else {

	    refCenopeDereCambiosDesc = null;
	}

	ps.close();
	rs.close();

	return refCenopeDereCambiosDesc;
    }

    @Override
    public String toString() {
	// Text comes from ObjectAnalyzer with the flags false and true.
	return ObjectAnalyzer.toString(this, false, true);
    }
}
