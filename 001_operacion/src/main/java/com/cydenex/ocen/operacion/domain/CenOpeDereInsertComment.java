/*
 * Creates or updates one comment attached to a normal outage from the request's Global node, then
 * reports the comment id. executeBusiness runs insertComment, which validates the request, uses a
 * fresh id when the request has no comment id and otherwise reads the existing row, fills the row,
 * writes it and commits. Checked failures become CenBusinessRuleException with code -100. The id
 * passes to getResult through an instance field, so getResult gives the right id only on the same
 * instance after executeBusiness.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDereComentarios;
import com.cydenex.ocen.operacion.servlets.CenOpeDereAltaComentarioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereAltaComentarioResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaComentarioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaComentarioResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Date;
import java.sql.SQLException;

/**
 * Allows to add/modify a comment related to a Normal Outage 
 * 
 */
public class CenOpeDereInsertComment extends CenOpeStandardService {

    /**
     * Set by insertComment and read by getResult; it stays 0 until insertComment reaches the id
     * step.
     */
    private long _n_id_dere_comentario;

    /**
     * Insert/Update a new comment into the Normal Outage (INT-OCEN)
     * 
     * @param object the object with the Connection to the database and the request
     * @throws CenBusinessRuleException if something goes wrong 
     */
    public void executeBusiness(ExecuteObject object)
            throws CenBusinessRuleException {
        try {
            insertComment(object);

        } catch (SQLException e) {
            // Database errors use the ErrorWhileExecutingMethod text rather than the
            // InvalidXMLFormat one used for request and result problems.
            String KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                    KEY, MESSAGE);

        } catch (BusinessRuleException e) {
            // The description is already a finished message, so it is used as both key and text.
            throw new CenBusinessRuleException(-100, e.getErrorDescription(), e
                    .getErrorDescription());
        } catch (InvalidResult e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(1));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                    KEY, MESSAGE);
        } catch (InvalidRequest e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                    KEY, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            String KEY = "CorruptedRegister";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                    KEY, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                    KEY, MESSAGE);
        } catch (InvalidValueFormatException e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                    KEY, MESSAGE);
        }

    }

    // para que revise los mandorys args
    // alta en las tablas del INT
    private void insertComment(ExecuteObject object)
            throws BusinessRuleException, MissingMandatoryFieldException,
            InvalidValueFormatException, InvalidRequest, InvalidResult,
            SQLException, GcgcCorruptedRegisterException {
        Long idComentario = null;
        Long optimistLock = null;

        ICenOpeDereAltaComentarioRequest.Global globalNode = null;
        CenopeDereComentarios pCenopeComentarios = null;

        CenOpeDereAltaComentarioRequestDOMImpl request = (CenOpeDereAltaComentarioRequestDOMImpl) object
                .getRequest();
        // Mandatory fields are checked before any database access, so an invalid request leaves no
        // partial writes.
        request.validateMandatoryFields();

        globalNode = request.getGlobal();
        try {
            idComentario = globalNode.getIdDereComentario();
            optimistLock = globalNode.getOptimistLock();
        } catch (InvalidRequest e) {
            throw e;
        }

        // A request without a lock value is given 1, so a new comment always gets a non-null lock.
        if (null == optimistLock) {
            optimistLock = new Long(1);
        }
        // insert en el caso que el id de comentario sea null
        if (null == idComentario) {
            
            // newId assigns the id from the connection; it must run before getIdDereComentario
            // reads it below.
            pCenopeComentarios = new CenopeDereComentarios();
            pCenopeComentarios.newId(object.getConnection());
        } else {
            // An existing comment is loaded so unchanged columns keep their stored values before
            // the setters overwrite the rest.
            pCenopeComentarios = CenopeDereComentarios.read(object
                    .getConnection(), idComentario);
        }
        _n_id_dere_comentario = pCenopeComentarios.getIdDereComentario();
        pCenopeComentarios.setOptimistLock(optimistLock);
        pCenopeComentarios.setIdDereDescargo(globalNode.getIdDereDescargo());
        // The comment time is copied through its millisecond value into a java.sql.Date for the
        // Extended setter.
        pCenopeComentarios.setFecHorComentarioExtended(new Date(globalNode
                .getFecHorComentario().getTime()));
        pCenopeComentarios.setCodUsuarioComentario(globalNode
                .getCodUsuarioComentario());
        pCenopeComentarios.setDesComentario(globalNode.getDesComentario());
        // The audit time is taken from the clock now, while the comment time comes from the
        // request.
        pCenopeComentarios.setFecHorActExtended(new Date(System
                .currentTimeMillis()));
        // The audit user is the requesting user's numeric id as text, and the update program is
        // the invoked method's name.
        pCenopeComentarios.setCodUsuarioAct(Long.toString(request.getUser().getId()));
        pCenopeComentarios.setUpdateProgram(request.getMethod().getMethodName());
        // The same null test as above decides the write: a row with a new id is inserted and a row
        // that was read is updated.
        if (null == idComentario) {
            pCenopeComentarios.insert(object.getConnection());

        } else {
            pCenopeComentarios.update(object.getConnection());
        }

        // The commit runs only when the write completed without exception, so a failure leaves
        // nothing committed by this method.
        object.commit();
    }

    /**
     * get the result 
     * 
     * @param object the object with the Connection to the database and the request
     * @throws CenBusinessRuleException if something goes wrong .
     * @return an instance of <b>Result</b>
     * 
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        ICenOpeDereAltaComentarioResult.Global globalNode = null;
        ICenOpeDereAltaComentarioResult result = null;
        try {
            // Builds the response for the requesting user, carrying the comment id saved by
            // insertComment.
            result = new CenOpeDereAltaComentarioResultDOMImpl();
            result.setUser(object.getRequest().getUser());
            globalNode = new ICenOpeDereAltaComentarioResult.Global();

            globalNode.setIdDereComentario(new Long(_n_id_dere_comentario));
            // The reported lock is always 1, whatever value was written to the row.
            globalNode.setOptimistlock( new Long( 1l ));
            result.setGlobal(globalNode);
        } catch (InvalidResult e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                    new Integer(1));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                    KEY, MESSAGE);
        } catch (InvalidRequest e) {
            // An InvalidRequest is only printed, so the method still returns the result, possibly
            // without its Global node.
            e.printStackTrace();
        }
        return result;

    }

}
