/*
 * Defines the write side of a MIME response: a result that holds one listing of row records, with
 * each level carrying its own IValidable contract. A listing is obtained from createListado and
 * attached with setListado; each row is obtained from createReg, filled through its setters and
 * appended with addReg. Every method declares InvalidResult, so any step of the build can fail.
 * Nearly all row values are passed as strings; only idCausa and indOns are typed as Long.
 */
package com.cydenex.ocen.operacion.servlets.stax;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.MIMEResult;

public interface ICenOpeInGeIncidenciasResult extends MIMEResult, IValidable {

	/**
	 * Creating and attaching are separate calls: the listing from createListado is attached
	 * through setListado, and either call may reject with InvalidResult.
	 */
	public Listado createListado() throws InvalidResult;
	public void setListado( Listado listado ) throws InvalidResult;
	/**
	 * Listado and Reg both extend IValidable, so each nested level carries its own validation
	 * contract, not only the top-level result.
	 */
	public interface Listado extends IValidable {

		/**
		 * Each row takes two calls: createReg to obtain a record from this listing, and addReg to
		 * append it once its setters have run.
		 */
		public Reg createReg() throws InvalidResult;
		public void addReg( Reg reg ) throws InvalidResult;
		public interface Reg extends IValidable {

			/**
			 * Reg is write-only: values go in through setters and no getters are declared, so a
			 * caller that needs a value again must keep its own copy.
			 */
			public void setIdDetail( String idDetail ) throws InvalidResult;
			public void setIndInin( String indInin ) throws InvalidResult;
			public void setIndEven( String indEven ) throws InvalidResult;
			public void setDetailOl( String detailOl ) throws InvalidResult;
			public void setCodTrabajo( String codTrabajo ) throws InvalidResult;
			public void setCodGrupo( String codGrupo ) throws InvalidResult;
			public void setDesGrupo( String desGrupo ) throws InvalidResult;
			public void setDescriptionCentralGrupo( String descriptionCentralGrupo ) throws InvalidResult;
			public void setIndAgrupacion( String indAgrupacion ) throws InvalidResult;
			public void setTipoTrabajo( String tipoTrabajo ) throws InvalidResult;
			public void setCodCentral( String codCentral) throws InvalidResult;
			public void setDesCentral( String desCentral ) throws InvalidResult;
			public void setIdPrincipal( String idPrincipal ) throws InvalidResult;
			public void setPrincipalOl( String principalOl ) throws InvalidResult;
			public void setIdEstado( String idEstado ) throws InvalidResult;
			public void setDesEstado( String desEstado ) throws InvalidResult;
			/**
			 * Dates and times are passed as String, so the caller chooses the text format; the
			 * interface places no constraint on it.
			 */
			public void setFecHorIni( String fecHorIni ) throws InvalidResult;
			public void setFecHorFin( String fecHorFin ) throws InvalidResult;
			public void setFecHorSolicitud( String fecHorSolicitud ) throws InvalidResult;
			public void setCodUsuSolicitud( String codUsuSolicitud ) throws InvalidResult;
			public void setCodMotivo( String codMotivo ) throws InvalidResult;
			public void setDesMotivo( String desMotivo ) throws InvalidResult;
			public void setFecHorModif( String fecHorModif ) throws InvalidResult;
			/**
			 * Numeric measures such as counts and powers also travel as strings, so any number
			 * formatting happens before these calls.
			 */
			public void setNumIndisp( String numIndisp ) throws InvalidResult;
			public void setPotNominal( String potNominal ) throws InvalidResult;
			public void setPotDisponible( String potDisponible ) throws InvalidResult;
			public void setPotIndisponible( String potIndisponible ) throws InvalidResult;
			public void setEneIndisponible( String eneIndisponible ) throws InvalidResult;
			public void setDesTrabajo( String desTrabajo ) throws InvalidResult;
			public void setTramo( String tramo ) throws InvalidResult;
			public void setBitmapIndisp( String bitmapIndisp ) throws InvalidResult;
			public void setCodModoFuncionam( String codModoFuncionam ) throws InvalidResult;
			public void setDesModoFuncionam( String desModoFuncionam ) throws InvalidResult;
			public void setOrigen( String origen ) throws InvalidResult;
			/**
			 * One of the two non-String setters; its Long parameter matches Causa.getIdCausa in
			 * the request interface.
			 */
			public void setIdCausa( Long idCausa ) throws InvalidResult;
			public void setCodigoCausa( String codigoCausa ) throws InvalidResult;
			public void setDescripcionCausa( String descripcionCausa ) throws InvalidResult;
			public void setNumGrupos( String numGrupos ) throws InvalidResult;
			public void setFecHorIniDescargo( String fecHorIniDescargo ) throws InvalidResult;
			public void setFecHorFinDescargo( String fecHorFinDescargo ) throws InvalidResult;
			public void setUp( String up ) throws InvalidResult;
			public void setMotivacion( String motivacion ) throws InvalidResult;
			public void setDesOrigen( String desOrigen ) throws InvalidResult;
			public void setOrigDege( String origDege ) throws InvalidResult;
			public void setOrigDegeCdm( String origDegeCdm ) throws InvalidResult;
			public void setCdm( String cdm ) throws InvalidResult;
			public void setCdmDege( String cdmDege ) throws InvalidResult;
			public void setIngeAsoc( String ingeAsoc ) throws InvalidResult;
			public void setIngeOrig( String ingeOrig ) throws InvalidResult;
			public void setNota( String nota ) throws InvalidResult;
			public void setIdDegeDescargo( String idDegeDescargo ) throws InvalidResult;
			public void setIndOkOpsis( String indOkOpsis ) throws InvalidResult;
			/**
			 * The other non-String setter, taking a boxed Long where the request's getIndFiltroOns
			 * returns a primitive long.
			 */
			public void setIndOns( Long indOns ) throws InvalidResult;
			public void setCodOns( String codOns ) throws InvalidResult;
			public void setCodEstOns( String codEstOns ) throws InvalidResult;
			public void setFecHorIniCom( String fecHorIniCom ) throws InvalidResult;
			public void setFecHorFinCom( String fecHorFinCom ) throws InvalidResult;
			public void setCodiceGaudi( String codiceGaudi ) throws InvalidResult;
			public void setIsFromDege( String isFromDege ) throws InvalidResult;
			public void setRelevante( String relevante ) throws InvalidResult;
			public void setIndVertido( String indVertido ) throws InvalidResult;
			/**
			 * The parameter is named optimistLock while the method name ends in Inge; only the
			 * method name is part of the contract that callers bind to.
			 */
			public void setOptimistLockInge( String optimistLock ) throws InvalidResult;
			/**
			 * These three carry values whose names match filter criteria in the request, but here
			 * all are strings, even indInterrupcion, which the request reads as a long.
			 */
			public void setIndInterrupcion( String indInterrupcion ) throws InvalidResult;
			public void setCodTipoInterrupcion( String codTipoInterrupcion ) throws InvalidResult;
			public void setNeomante( String neomante ) throws InvalidResult;
		}
	}
}
