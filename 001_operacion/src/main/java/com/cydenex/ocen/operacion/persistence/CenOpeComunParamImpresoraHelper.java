/*
 * Maps a CenOpeComunParamImpresoraData onto a CenopeComunParamImpresora record and runs insert,
 * update or delete through the connection held by the request header. Insert and update copy the
 * same descriptive columns and stamp the audit user and date from the header. Update and delete
 * also take the key and lock from the data. None of the methods catches anything, so database and
 * business-rule exceptions all reach the caller.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;

/**
 * 
 * Helper for the data manipulation (persistence) related with the printers and the modules they are associated with
 *
 */
public class CenOpeComunParamImpresoraHelper {

	//-------------------------------------------------------------------------
	//
	//                                 INSERT
	//
	//-------------------------------------------------------------------------
	
    public static void insertImpresora(CenOpeRqHeaderData header, CenOpeComunParamImpresoraData impresoraData) throws BusinessRuleException, SQLException, GcqsQuerySystemException {

        // Any key or lock in the data is ignored here. The record's key comes from newId, which
        // runs before the fields are set and before insert.
        CenopeComunParamImpresora cenopeComunParamImpresora = null;

            cenopeComunParamImpresora = new CenopeComunParamImpresora();
            cenopeComunParamImpresora.newId(header.getConn());

            // codNodoAsociado
            cenopeComunParamImpresora.setCodNodoAsociado(impresoraData.getCodNodoAsociado());
            // codUsuarioAct
            cenopeComunParamImpresora.setCodUsuarioAct(new String("") + header.getUser().getId());
            // fecHorAct
            cenopeComunParamImpresora.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            // desImpresora
            cenopeComunParamImpresora.setDesImpresora(impresoraData.getDesImpresora());
            // tamMargenSup
            cenopeComunParamImpresora.setTamMargenSup(impresoraData.getTamMargenSup());
            // tamMargenIzq
            cenopeComunParamImpresora.setTamMargenIzq(impresoraData.getTamMargenIzq());
            // indActivada
            cenopeComunParamImpresora.setIndActivada(impresoraData.getIndActivada());
            // idComunModulos
            cenopeComunParamImpresora.setIdComunModulos(impresoraData.getIdComunModulos());
            // tipoTarjeta
            cenopeComunParamImpresora.setTipoTarjeta(impresoraData.getTipoTarjeta());
            // The record's insert call runs on the header connection and its result is discarded.
            cenopeComunParamImpresora.insert(header.getConn());
    }

	//-------------------------------------------------------------------------
	//
	//                                 UPDATE
	//
	//-------------------------------------------------------------------------

    public static void updateImpresora(CenOpeRqHeaderData header, CenOpeComunParamImpresoraData impresoraData) throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

        CenopeComunParamImpresora cenopeComunParamImpresora = null;

            // No newId here, because the key is copied from the data and the existing row is
            // addressed by it. Data built with a null id gives 0.
            cenopeComunParamImpresora = new CenopeComunParamImpresora();
            cenopeComunParamImpresora.setIdComunParamImpresora(impresoraData.getIdComunParamImpresora());

            // codNodoAsociado
            cenopeComunParamImpresora.setCodNodoAsociado(impresoraData.getCodNodoAsociado());
            // codUsuarioAct
            cenopeComunParamImpresora.setCodUsuarioAct(new String("") + header.getUser().getId());
            // fecHorAct
            cenopeComunParamImpresora.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
            // desImpresora
            cenopeComunParamImpresora.setDesImpresora(impresoraData.getDesImpresora());
            // tamMargenSup
            cenopeComunParamImpresora.setTamMargenSup(impresoraData.getTamMargenSup());
            // tamMargenIzq
            cenopeComunParamImpresora.setTamMargenIzq(impresoraData.getTamMargenIzq());
            // indActivada
            cenopeComunParamImpresora.setIndActivada(impresoraData.getIndActivada());
            // optimistLock
            cenopeComunParamImpresora.setOptimistLock(impresoraData.getOptimistLock());
            // idComunModulos
            cenopeComunParamImpresora.setIdComunModulos(impresoraData.getIdComunModulos());
            // tipoTarjeta
            cenopeComunParamImpresora.setTipoTarjeta(impresoraData.getTipoTarjeta());
            // Every copied column is written, including those the request left empty, which go in
            // as "" or 0 through the data getters.
            cenopeComunParamImpresora.update(header.getConn());
    }

	//-------------------------------------------------------------------------
	//
	//                                 DELETE
	//
	//-------------------------------------------------------------------------

    public static void deleteImpresora(CenOpeRqHeaderData header, CenOpeComunParamImpresoraData impresoraData) throws BusinessRuleException, GcgcCorruptedRegisterException, SQLException {

        CenopeComunParamImpresora cenopeComunParamImpresora = null;

        // Only the key and the lock are set, and no audit fields are stamped before the delete.
        cenopeComunParamImpresora = new CenopeComunParamImpresora();

        //idComunParamImpresora
        cenopeComunParamImpresora.setIdComunParamImpresora(impresoraData.getIdComunParamImpresora());
        //optimistLock
        cenopeComunParamImpresora.setOptimistLock(impresoraData.getOptimistLock());
        //ejecutar el delete
        cenopeComunParamImpresora.delete(header.getConn());
    }


}
