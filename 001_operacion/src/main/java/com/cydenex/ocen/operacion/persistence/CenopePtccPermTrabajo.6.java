package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Holds one row of CENOPE_PTCC_PERM_TRABAJO. Every value field is paired with a ...Null flag that
 * starts as true, so a field that is never assigned is written as SQL NULL, not as 0, false or an
 * empty reference.
 */
public class CenopePtccPermTrabajo
{
	private long idPermTrabajo;
	/**
	 * The flag alone decides whether NULL is written. While it is true the value is ignored:
	 * idPermTrabajo 0 with its flag still true inserts NULL, not 0.
	 */
	private boolean idPermTrabajoNull=true;
	private String codPermTrabajo;
	private boolean codPermTrabajoNull=true;
	private long codNodoAsociado;
	private boolean codNodoAsociadoNull=true;
	private long codElemento;
	private boolean codElementoNull=true;
	private String itemElemento;
	private boolean itemElementoNull=true;
	/**
	 * Typed as java.sql.Date, but every date field is bound through a Timestamp on insert, so its
	 * time portion reaches the statement.
	 */
	private Date fecHorSolicitud;
	private boolean fecHorSolicitudNull=true;
	private long idEstado;
	private boolean idEstadoNull=true;
	private String codSolicitante;
	private boolean codSolicitanteNull=true;
	private String codArea;
	private boolean codAreaNull=true;
	private Date fecHorIni;
	private boolean fecHorIniNull=true;
	private long duracion;
	private boolean duracionNull=true;
	/**
	 * Boolean fields are effectively three-state on insert. The flag gives NULL, otherwise the
	 * value is stored as NUMERIC 1 for true and 0 for false.
	 */
	private boolean indDescargo;
	private boolean indDescargoNull=true;
	private long idDeinTiposDesc;
	private boolean idDeinTiposDescNull=true;
	private long idVersionLaa;
	private boolean idVersionLaaNull=true;
	private boolean indPruebas;
	private boolean indPruebasNull=true;
	private boolean indRiesgosEsp;
	private boolean indRiesgosEspNull=true;
	private String codRiesgoEsp;
	private boolean codRiesgoEspNull=true;
	private String alcance;
	private boolean alcanceNull=true;
	private String codUsuAct;
	private boolean codUsuActNull=true;
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private String otros;
	private boolean otrosNull=true;
	private String codEjecutor;
	private boolean codEjecutorNull=true;
	private String desEjecutor;
	private boolean desEjecutorNull=true;
	private String otInterface;
	private boolean otInterfaceNull=true;
	private String codSupervisor;
	private boolean codSupervisorNull=true;
	private boolean generico;
	private boolean genericoNull=true;
	private String elementDesc;
	private boolean elementDescNull=true;
	private String codAreaEjec;
	private boolean codAreaEjecNull=true;
	private String desAreaEjec;
	private boolean desAreaEjecNull=true;
	private boolean copiaSolicitante;
	private boolean copiaSolicitanteNull=true;
	private boolean ordEjecucion;
	private boolean ordEjecucionNull=true;
	private boolean ordLevantamiento;
	private boolean ordLevantamientoNull=true;
	private boolean ordPruebas;
	private boolean ordPruebasNull=true;
	private boolean ordVueltaDesc;
	private boolean ordVueltaDescNull=true;
	private boolean indDescargado;
	private boolean indDescargadoNull=true;
	private boolean indTierra;
	private boolean indTierraNull=true;
	private long tomasTierra;
	private boolean tomasTierraNull=true;
	private Date fecAutorizacion;
	private boolean fecAutorizacionNull=true;
	private String desMediciones;
	private boolean desMedicionesNull=true;
	private String observaciones;
	private boolean observacionesNull=true;
	private long ejecutorExterno;
	private boolean ejecutorExternoNull=true;
	private long descargoAut;
	private boolean descargoAutNull=true;
	private long pruebasAut;
	private boolean pruebasAutNull=true;
	private String elementosAdicionales;
	private boolean elementosAdicionalesNull=true;
	private String otrasCondiciones;
	private boolean otrasCondicionesNull=true;
	private String codAreaSupervisor;
	private boolean codAreaSupervisorNull=true;
	private String elemAdicAutorizante;
	private boolean elemAdicAutorizanteNull=true;
	private long numDiasDev;
	private boolean numDiasDevNull=true;
	private long idPtccTipo;
	private boolean idPtccTipoNull=true;
	private boolean impreso;
	private boolean impresoNull=true;
	private boolean auxiliar;
	private boolean auxiliarNull=true;
	private String permTrAux;
	private boolean permTrAuxNull=true;
	private boolean pruebasLaa;
	private boolean pruebasLaaNull=true;
	private boolean otExterna;
	private boolean otExternaNull=true;
	private Date fechaFinAcordada;
	private boolean fechaFinAcordadaNull=true;
	private long devDiaria;
	private boolean devDiariaNull=true;
	private long devFinde;
	private boolean devFindeNull=true;
	private boolean sistemasControl;
	private boolean sistemasControlNull=true;
	private boolean remotasTelec;
	private boolean remotasTelecNull=true;
	private boolean comunicaciones;
	private boolean comunicacionesNull=true;
	private boolean descDelegado;
	private boolean descDelegadoNull=true;
	private String comprobCcph;
	private boolean comprobCcphNull=true;
	private long numZonasTrab;
	private boolean numZonasTrabNull=true;
	private String motivoAplaz;
	private boolean motivoAplazNull=true;
	private String tramitacion;
	private boolean tramitacionNull=true;
	private String observacion;
	private boolean observacionNull=true;
	private String observProgram;
	private boolean observProgramNull=true;
	private boolean indMobile;
	private boolean indMobileNull=true;
	private String tabletOrigen;
	private boolean tabletOrigenNull=true;

	/*
	 * Writes the full record with an INSERT statement, setting each column
	 * from its value or SQL NULL, and starts the optimistic lock at 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		// Position of the next parameter to bind. JDBC parameter indexes start at 1, not 0.
		int iIndex = 1;
		try
		{
			// If prepareStatement throws, ps stays null and the finally block skips close. No
			// parameter has been bound at that point.
			ps = _connection.prepareStatement(
			  "INSERT INTO CENOPE_PTCC_PERM_TRABAJO(ID_PERM_TRABAJO,COD_PERM_TRABAJO,COD_NODO_ASOCIADO,COD_ELEMENTO,ITEM_ELEMENTO,FEC_HOR_SOLICITUD,ID_ESTADO,COD_SOLICITANTE,COD_AREA,FEC_HOR_INI,DURACION,IND_DESCARGO,ID_DEIN_TIPOS_DESC,ID_VERSION_LAA,IND_PRUEBAS,IND_RIESGOS_ESP,COD_RIESGO_ESP,ALCANCE,COD_USU_ACT,FEC_HOR_ACT,OTROS,COD_EJECUTOR,DES_EJECUTOR,OT_INTERFACE,COD_SUPERVISOR,GENERICO,ELEMENT_DESC,COD_AREA_EJEC,DES_AREA_EJEC,COPIA_SOLICITANTE,ORD_EJECUCION,ORD_LEVANTAMIENTO,ORD_PRUEBAS,ORD_VUELTA_DESC,IND_DESCARGADO,IND_TIERRA,TOMAS_TIERRA,FEC_AUTORIZACION,DES_MEDICIONES,OBSERVACIONES,EJECUTOR_EXTERNO,DESCARGO_AUT,PRUEBAS_AUT,ELEMENTOS_ADICIONALES,OTRAS_CONDICIONES,COD_AREA_SUPERVISOR,ELEM_ADIC_AUTORIZANTE,NUM_DIAS_DEV,ID_PTCC_TIPO,IMPRESO,AUXILIAR,PERM_TR_AUX,PRUEBAS_LAA,OT_EXTERNA,FECHA_FIN_ACORDADA,DEV_DIARIA,DEV_FINDE,SISTEMAS_CONTROL,REMOTAS_TELEC,COMUNICACIONES,DESC_DELEGADO,COMPROB_CCPH,NUM_ZONAS_TRAB,MOTIVO_APLAZ,TRAMITACION,OBSERVACION,OBSERV_PROGRAM,IND_MOBILE,TABLET_ORIGEN,TABLET_DESTINO,USER_DESTINO,USER_ORIGEN,FECHA_DESCARGA,AGENTE_DESC,COD_HRO,SISTEMA_ORIGEN,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// Parameters are bound purely by position. Each block below fills slot iIndex and then
			// moves it on by one, in exactly the order of the column list. Adding, removing or
			// reordering a block without the same change to the SQL shifts every later value into
			// the wrong column, or makes the parameter count disagree with the placeholders.
			if(idPermTrabajoNull)
			{
				// Long fields are declared as NUMERIC when NULL, the same SQL type used for the
				// 1/0 boolean columns.
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idPermTrabajo);
			}
			// The index advances on both branches, because a bound NULL still fills its
			// placeholder. Skipping the step for NULL would shift the remaining values by one.
			iIndex += 1;
			if(codPermTrabajoNull)
			{
				// Strings are declared as VARCHAR when NULL. A non-null flag with a null String
				// goes through setString instead.
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codPermTrabajo);
			}
			iIndex += 1;
			if(codNodoAsociadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,codNodoAsociado);
			}
			iIndex += 1;
			if(codElementoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,codElemento);
			}
			iIndex += 1;
			if(itemElementoNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,itemElemento);
			}
			iIndex += 1;
			if(fecHorSolicitudNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				// The date is passed as a Timestamp built from getTime(). This hands the driver
				// the full millisecond value, including the time of day. The NULL branch declares
				// the SQL type as DATE.
				ps.setTimestamp(iIndex,new Timestamp(fecHorSolicitud.getTime()));
			}
			iIndex += 1;
			if(idEstadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idEstado);
			}
			iIndex += 1;
			if(codSolicitanteNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codSolicitante);
			}
			iIndex += 1;
			if(codAreaNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codArea);
			}
			iIndex += 1;
			if(fecHorIniNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fecHorIni.getTime()));
			}
			iIndex += 1;
			if(duracionNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,duracion);
			}
			iIndex += 1;
			if(indDescargoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				// true becomes 1 and false becomes 0. Only the null flag produces NULL, so a false
				// value is never stored as NULL.
				ps.setInt(iIndex,( indDescargo?1:0 ));
			}
			iIndex += 1;
			if(idDeinTiposDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idDeinTiposDesc);
			}
			iIndex += 1;
			if(idVersionLaaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idVersionLaa);
			}
			iIndex += 1;
			if(indPruebasNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indPruebas?1:0 ));
			}
			iIndex += 1;
			if(indRiesgosEspNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indRiesgosEsp?1:0 ));
			}
			iIndex += 1;
			if(codRiesgoEspNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codRiesgoEsp);
			}
			iIndex += 1;
			if(alcanceNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,alcance);
			}
			iIndex += 1;
			if(codUsuActNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codUsuAct);
			}
			iIndex += 1;
			if(fecHorActNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			}
			iIndex += 1;
			if(otrosNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,otros);
			}
			iIndex += 1;
			if(codEjecutorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codEjecutor);
			}
			iIndex += 1;
			if(desEjecutorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,desEjecutor);
			}
			iIndex += 1;
			if(otInterfaceNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,otInterface);
			}
			iIndex += 1;
			if(codSupervisorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codSupervisor);
			}
			iIndex += 1;
			if(genericoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( generico?1:0 ));
			}
			iIndex += 1;
			if(elementDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,elementDesc);
			}
			iIndex += 1;
			if(codAreaEjecNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codAreaEjec);
			}
			iIndex += 1;
			if(desAreaEjecNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,desAreaEjec);
			}
			iIndex += 1;
			if(copiaSolicitanteNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( copiaSolicitante?1:0 ));
			}
			iIndex += 1;
			if(ordEjecucionNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordEjecucion?1:0 ));
			}
			iIndex += 1;
			if(ordLevantamientoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordLevantamiento?1:0 ));
			}
			iIndex += 1;
			if(ordPruebasNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordPruebas?1:0 ));
			}
			iIndex += 1;
			if(ordVueltaDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( ordVueltaDesc?1:0 ));
			}
			iIndex += 1;
			if(indDescargadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indDescargado?1:0 ));
			}
			iIndex += 1;
			if(indTierraNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indTierra?1:0 ));
			}
			iIndex += 1;
			if(tomasTierraNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,tomasTierra);
			}
			iIndex += 1;
			if(fecAutorizacionNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fecAutorizacion.getTime()));
			}
			iIndex += 1;
			if(desMedicionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,desMediciones);
			}
			iIndex += 1;
			if(observacionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,observaciones);
			}
			iIndex += 1;
			if(ejecutorExternoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,ejecutorExterno);
			}
			iIndex += 1;
			if(descargoAutNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,descargoAut);
			}
			iIndex += 1;
			if(pruebasAutNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,pruebasAut);
			}
			iIndex += 1;
			if(elementosAdicionalesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,elementosAdicionales);
			}
			iIndex += 1;
			if(otrasCondicionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,otrasCondiciones);
			}
			iIndex += 1;
			if(codAreaSupervisorNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codAreaSupervisor);
			}
			iIndex += 1;
			if(elemAdicAutorizanteNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,elemAdicAutorizante);
			}
			iIndex += 1;
			if(numDiasDevNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,numDiasDev);
			}
			iIndex += 1;
			if(idPtccTipoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idPtccTipo);
			}
			iIndex += 1;
			if(impresoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( impreso?1:0 ));
			}
			iIndex += 1;
			if(auxiliarNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( auxiliar?1:0 ));
			}
			iIndex += 1;
			if(permTrAuxNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,permTrAux);
			}
			iIndex += 1;
			if(pruebasLaaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( pruebasLaa?1:0 ));
			}
			iIndex += 1;
			if(otExternaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( otExterna?1:0 ));
			}
			iIndex += 1;
			if(fechaFinAcordadaNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fechaFinAcordada.getTime()));
			}
			iIndex += 1;
			if(devDiariaNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,devDiaria);
			}
			iIndex += 1;
			if(devFindeNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,devFinde);
			}
			iIndex += 1;
			if(sistemasControlNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( sistemasControl?1:0 ));
			}
			iIndex += 1;
			if(remotasTelecNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( remotasTelec?1:0 ));
			}
			iIndex += 1;
			if(comunicacionesNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( comunicaciones?1:0 ));
			}
			iIndex += 1;
			if(descDelegadoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( descDelegado?1:0 ));
			}
			iIndex += 1;
			if(comprobCcphNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,comprobCcph);
			}
			iIndex += 1;
			if(numZonasTrabNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,numZonasTrab);
			}
			iIndex += 1;
			if(motivoAplazNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,motivoAplaz);
			}
			iIndex += 1;
			if(tramitacionNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,tramitacion);
			}
			iIndex += 1;
			if(observacionNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,observacion);
			}
			iIndex += 1;
			if(observProgramNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,observProgram);
			}
			iIndex += 1;
			if(indMobileNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex,( indMobile?1:0 ));
			}
			iIndex += 1;
			if(tabletOrigenNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,tabletOrigen);
			}
			iIndex += 1;
			if(tabletDestinoNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,tabletDestino);
			}
			iIndex += 1;
			if(userDestinoNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,userDestino);
			}
			iIndex += 1;
			if(userOrigenNull)
			{
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,userOrigen);
			}
			iIndex += 1;
			if(fechaDescargaNull)
			{
				ps.setNull(iIndex,java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp(fechaDescarga.getTime()));
			}
			iIndex += 1;
			if(agenteDescNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,agenteDesc);
			}
			iIndex += 1;
			if(codHroNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codHro);
			}
			iIndex += 1;
			if(sistemaOrigenNull)
			{
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,sistemaOrigen);
			}
			iIndex += 1;
			// The lock column is bound last, at parameter index 77 (starting at 1, plus one step
			// for each of the 76 data columns before it). It must stay the final entry in the
			// column list. A newly inserted row always starts at version 1.
			ps.setLong(iIndex, 1);
			// The in-memory lock is set to 1 before executeUpdate runs, so it already reads 1 if
			// the insert then throws.
			setOptimistLock(1);
			
			// The returned row count is not inspected, so success here means only that no
			// exception was thrown.
			ps.executeUpdate();
		}
		finally
		{
			// Runs on both success and failure, so the statement is closed even when a bind or
			// executeUpdate throws.
			if(ps!=null)
			{
				ps.close();
			}
		}
		// Reached only when executeUpdate returned without throwing. On an SQLException the
		// modified flags keep their previous state.
		resetModifiedFlags();
		// Every path that returns gives true. A failed insert surfaces as SQLException, never as
		// false.
		return true;
	}
}
