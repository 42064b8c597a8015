package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCSendReportHelper;
import com.cydenex.ocen.operacion.servlets.CenopePadiCCFillReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenopePadiCCFillReportResult;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that fill sections of a CenopePadiCCFillReportResultDOMImpl report from query
 * results. Each one builds its node tree in full and hands it to the report at the end.
 */
public final class CenOpePaDiCCPreviewReport  {
	
	/*
	 ------------------
	 Métodos privados
	 ------------------
	 */

	/**
	 * El método nos devolverá el estado  de los grupos de la central de ciclo combinado
	 * acoplados sobre la red  y la potencia vertida a la red
	 * @param rq				Raiz de la peticion
	 * @param conn				Conexion hacia la aplicacion
	 * @param errorBundle		ResourceBundle para la captura de mensajes de error
	 * @param rsReport			Resultado del informe a rellenar
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static void fillGroupState( Request rq, Connection conn,ResourceBundle errorBundle,
										CenopePadiCCFillReportResultDOMImpl rsReport )
							throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
									MissingMandatoryFieldException, SQLException, BusinessRuleException,
									GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		int iSizeDatos = 0;
				
		// Código de los grupos del Ciclo Combinado
		final int finalIntGiStateTg = 0, finalIntGiStateTv = 1, finalIntGiiStateTg = 2,
				  finalIntGiiStateTv = 3, finalIntGiiiStateTg = 4, finalIntGiiiStateTv = 5,
				  finalIntGiStateAcum = 0, finalIntGiiStateAcum = 1, finalIntGiiiStateAcum = 2;
		
		ICenopePadiCCFillReportResult.EstadoGrupo nodoEstadoGrupo = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI nodoGrupoI = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII nodoGrupoII = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII nodoGrupoIII = null;
		
		nodoGrupoI = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI();
		nodoGrupoII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII();
		nodoGrupoIII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII();
		nodoEstadoGrupo = new ICenopePadiCCFillReportResult.EstadoGrupo();
		
		CenOpePaDiCCEstadoGrupo refData = new CenOpePaDiCCEstadoGrupo();
		// These initial empty Vectors are kept when the query returns no rows, so both loops below
		// run zero times instead of failing on null.
		List vAccumData = new Vector(10);
		List vData = new Vector(10);
		
		// The returned list is read with size() directly, so it must not be null.
		List vAux = refData.obtainGroupState( rq, conn, errorBundle );
		CenOpePaDiCCEstadoGrupo.
		CenOpePaDiCCInfoGroupState refDatos = null;
		CenOpePaDiCCEstadoGrupo.
		CenOpePaDiCCInfoGroupStateAccumulated refDatosAcum = null;
				
		// El primer registro es el estado de los grupos al acoplarse.
		// El segundo contiene la potencia acumulada de los grupos.
		// Si la consulta ha tenido éxito devuelve los dos registros
		iSizeDatos = vAux.size();

		// A non-empty result is read as exactly two entries: index 0 holds the coupling states and
		// index 1 the accumulated power. Both must be Vector instances for the casts. When the
		// query returns nothing, both lists stay empty and every group node is attached with no
		// values set.
		if (iSizeDatos > 0)  {
			vData =  (Vector)vAux.get(0); 
			vAccumData =  (Vector)vAux.get(1); 	
		}
				
		// Rellenamos en el XML los datos
		String sState = "";
			
		iSizeDatos = vData.size();
				
		for( int i=0; i < iSizeDatos; i++) {
			
			refDatos = (CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupState) vData.get(i);
			
			switch(i) {
				case finalIntGiStateTg:
					sState = refDatos.getTurbineState();
					// Only the exact, case-sensitive text ACOPLADO marks the turbine with X, and
					// any other state gives an empty string. The state is dereferenced directly,
					// so it must not be null here.
					if (sState.equals("ACOPLADO"))
						nodoGrupoI.setEstadoTG("X");
					else
						nodoGrupoI.setEstadoTG("");
					break;
				case finalIntGiStateTv:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoI.setEstadoTV("X");
					else
						nodoGrupoI.setEstadoTV("");
					break;
				case finalIntGiiStateTg:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoII.setEstadoTG("X");
					else
						nodoGrupoII.setEstadoTG("");
					break;
				case finalIntGiiStateTv:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoII.setEstadoTV("X");
					else
						nodoGrupoII.setEstadoTV("");
					break;
				case finalIntGiiiStateTg:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoIII.setEstadoTG("X");
					else
						nodoGrupoIII.setEstadoTG("");
					break;
				case finalIntGiiiStateTv:
					sState = refDatos.getTurbineState();
					if (sState.equals("ACOPLADO"))
						nodoGrupoIII.setEstadoTV("X");
					else
						nodoGrupoIII.setEstadoTV("");
					break;
			}
		}
				
		iSizeDatos = vAccumData.size();
			
		for( int i=0; i < iSizeDatos; i++) {
			
			// Power rows are matched by position as well: index 0 feeds group I, 1 group II and 2
			// group III. Further rows are ignored and missing ones leave that group without power.
			refDatosAcum = (CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupStateAccumulated) vAccumData.get(i);
			
			switch(i) {
				case finalIntGiStateAcum:
					nodoGrupoI.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal(refDatosAcum.getPowerAccumulated()) );
					break;
				case finalIntGiiStateAcum:
					nodoGrupoII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal(refDatosAcum.getPowerAccumulated()) );
					break;
				case finalIntGiiiStateAcum:
					nodoGrupoIII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal(refDatosAcum.getPowerAccumulated()) );
					break;
			}
		}
				
		nodoEstadoGrupo.setGrupoI(nodoGrupoI);
		nodoEstadoGrupo.setGrupoII(nodoGrupoII);
		nodoEstadoGrupo.setGrupoIII(nodoGrupoIII);		
		// The section is attached only after both loops finish, so an exception in either leaves
		// the report without a group state section.
		rsReport.setEstadoGrupo( nodoEstadoGrupo );
		
		return;
	}
	
	/**
	 * Este método nos devolverá la información necesaria para completar la sección <I> del informe DI.
	 * @param rq				Raiz de la peticion
	 * @param conn				Conexion hacia la aplicacion
	 * @param errorBundle		ResourceBundle para la captura de mensajes de error
	 * @param rsReport			Resultado del informe a rellenar
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static void fillIncidences( Request rq, Connection conn,ResourceBundle errorBundle, 
										CenopePadiCCFillReportResultDOMImpl rsReport )
							throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
									MissingMandatoryFieldException, SQLException, BusinessRuleException, 
									GcqsQuerySystemException, GcgcCorruptedRegisterException {
		
		int iSizeDatos = 0;
		
		// Códigos de incidencia
		final int finalIntIncidI = 0, finalIntIncidII = 1, finalIntIncidIII = 2, finalIntIncidIv = 3,
				  finalIntIncidV = 4;
		
		ICenopePadiCCFillReportResult.RelacionIncidencias nodoIncid = null;
		
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI incidenciaI = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII incidenciaII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII incidenciaIII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV incidenciaIV = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV incidenciaV = null;
		
		incidenciaI = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI();
		incidenciaII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII();
		incidenciaIII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII();
		incidenciaIV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV();
		incidenciaV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV();
		nodoIncid = new ICenopePadiCCFillReportResult.RelacionIncidencias();
		
		CenOpePaDiCCIncidencias refData = new CenOpePaDiCCIncidencias();
		ResultDOMImpl rsAux = null;
		List vData = new Vector(10);
		
		// vData is read back after this call as the list of incidences, so the call must fill it.
		rsAux = refData.obtenerDatosIncidencias( rq, conn, errorBundle, vData );
		
		CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia refDatos = null;
		
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						
		iSizeDatos = vData.size();
		
		for (int i = 0; i < iSizeDatos; i++) {
			
			// Only the first five incidences reach the report, one per fixed slot in list order.
			// Any further rows are dropped.
			refDatos = (CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia) vData.get(i);
			
			switch(i) {
			
				case finalIntIncidI:
					
					incidenciaI.setInicio( refDatos.getFecHorIni() );
					incidenciaI.setFin( refDatos.getFecHorFin() );
			        incidenciaI.setEquipo( refDatos.getlbGrupo() );
			        // The unavailable energy arrives as text. Double.parseDouble throws
			        // NumberFormatException if it is not a number and NullPointerException if it
			        // is null, which aborts the whole section. The parsed value is rounded to one
			        // decimal before being turned back into text.
			        incidenciaI.setEnergia(  
			        					String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) )  ) );        
			        // The licence is always a single space, not an empty string, in every
			        // incidence slot.
			        incidenciaI.setLicencia( " " );
			        incidenciaI.setComentario( refDatos.getDesComentario1() );
					break;
					
				case finalIntIncidII:
										
					incidenciaII.setInicio( refDatos.getFecHorIni() );					
					incidenciaII.setFin( refDatos.getFecHorFin()  );
			        incidenciaII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );		        
			        incidenciaII.setLicencia( " " );
			        incidenciaII.setComentario( refDatos.getDesComentario1() );
					break;
					
				case finalIntIncidIII:
					
					incidenciaIII.setInicio( refDatos.getFecHorIni() );
					incidenciaIII.setFin( refDatos.getFecHorFin() );
			        incidenciaIII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaIII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaIII.setLicencia( " " );
			        incidenciaIII.setComentario( refDatos.getDesComentario1() );
					break;
					
				case finalIntIncidIv:
					
					incidenciaIV.setInicio( refDatos.getFecHorIni() );
					 incidenciaIV.setFin( refDatos.getFecHorFin() );
				     incidenciaIV.setEquipo( refDatos.getlbGrupo() );
				     incidenciaIV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
				        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
				     incidenciaIV.setLicencia( " " );
				     incidenciaIV.setComentario( refDatos.getDesComentario1() );
					
					break;
					
				case finalIntIncidV:
										
					incidenciaV.setInicio( refDatos.getFecHorIni() );
					incidenciaV.setFin( refDatos.getFecHorFin() );
			        incidenciaV.setEquipo( refDatos.getlbGrupo() );
			        incidenciaV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaV.setLicencia( " " );
			        incidenciaV.setComentario( refDatos.getDesComentario1() );
					break;
			}	
		}
				
		// All five slots are attached even when fewer incidences exist, so the section always has
		// five entries and the unused ones carry no values.
		nodoIncid.setIncidenciaI(incidenciaI);
		nodoIncid.setIncidenciaII(incidenciaII);
		nodoIncid.setIncidenciaIII(incidenciaIII);
		nodoIncid.setIncidenciaIV(incidenciaIV);
		nodoIncid.setIncidenciaV(incidenciaV);
		rsReport.setRelacionIncidencias(nodoIncid);
		
		return;
	}
	
/**
 * Este método nos devolverá la información necesaria para completar la sección <I> del informe DI.
 * @param rq				Raiz de la peticion
 * @param conn				Conexion hacia la aplicacion
 * @param errorBundle		ResourceBundle para la captura de mensajes de error
 * @param rsReport			Resultado del informe a rellenar
 * @throws InvalidResult
 * @throws InvalidRequest
 * @throws InvalidValueFormatException
 * @throws MissingMandatoryFieldException
 * @throws SQLException
 * @throws BusinessRuleException
 * @throws GcqsQuerySystemException
 * @throws GcgcCorruptedRegisterException
 */
 private static void fillIncidencesGN( Request rq, Connection conn,ResourceBundle errorBundle, 
									   CenopePadiCCFillReportResultDOMImpl rsReport )
					throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
							MissingMandatoryFieldException, SQLException, BusinessRuleException, 
							GcqsQuerySystemException, GcgcCorruptedRegisterException {
 
		// Same rules as fillIncidences, except that each comment comes from getMotivo instead of
		// getDesComentario1. Both write through setRelacionIncidencias on the same report.
		int iSizeDatos = 0;	
		
		// Códigos de incidencia
		final int finalIntIncidI = 0, finalIntIncidII = 1, finalIntIncidIII = 2, finalIntIncidIv = 3,
				  finalIntIncidV = 4;	
		
		ICenopePadiCCFillReportResult.RelacionIncidencias nodoIncid = null;
		
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI incidenciaI = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII incidenciaII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII incidenciaIII = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV incidenciaIV = null;
		ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV incidenciaV = null;
		
		incidenciaI = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaI();
		incidenciaII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaII();
		incidenciaIII = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIII();
		incidenciaIV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaIV();
		incidenciaV = new ICenopePadiCCFillReportResult.RelacionIncidencias.IncidenciaV();
		nodoIncid = new ICenopePadiCCFillReportResult.RelacionIncidencias();
		
		CenOpePaDiCCIncidencias refData = new CenOpePaDiCCIncidencias();
		ResultDOMImpl rsAux = null;
		List vData = new Vector(10);
		
		rsAux = refData.obtenerDatosIncidencias( rq, conn, errorBundle, vData );
		
		CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia refDatos = null;
		
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
						
		iSizeDatos = vData.size();
		
		// Slots are filled by list position as in fillIncidences: at most five, with extra rows
		// dropped.
		for (int i = 0; i < iSizeDatos; i++) {
			
			refDatos = (CenOpePaDiCCIncidencias.CenOpePaDiCCDatosIncidencia) vData.get(i);
			
			switch(i) {
			
				case finalIntIncidI:
					
					incidenciaI.setInicio( refDatos.getFecHorIni() );
					incidenciaI.setFin( refDatos.getFecHorFin() );
			        incidenciaI.setEquipo( refDatos.getlbGrupo() );
			        // The same parsing rule applies here: a null or non-numeric energy throws and
			        // stops the section.
			        incidenciaI.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) )  ) );        
			        incidenciaI.setLicencia( " " );
			        incidenciaI.setComentario( refDatos.getMotivo() );  
					break;
					
				case finalIntIncidII:
										
					incidenciaII.setInicio( refDatos.getFecHorIni() );					
					incidenciaII.setFin( refDatos.getFecHorFin()  );
			        incidenciaII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );		        
			        incidenciaII.setLicencia( " " );
			        incidenciaII.setComentario( refDatos.getMotivo() );  
					break;
					
				case finalIntIncidIII:
					
					incidenciaIII.setInicio( refDatos.getFecHorIni() );
					incidenciaIII.setFin( refDatos.getFecHorFin() );
			        incidenciaIII.setEquipo( refDatos.getlbGrupo() );
			        incidenciaIII.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
			        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaIII.setLicencia( " " );
			        incidenciaIII.setComentario( refDatos.getMotivo() );  
					break;
					
				case finalIntIncidIv:
					
					incidenciaIV.setInicio( refDatos.getFecHorIni() );
					 incidenciaIV.setFin( refDatos.getFecHorFin() );
				     incidenciaIV.setEquipo( refDatos.getlbGrupo() );
				     incidenciaIV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
				        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
				     incidenciaIV.setLicencia( " " );
				     incidenciaIV.setComentario( refDatos.getMotivo() );  
					
					break;
					
				case finalIntIncidV:
										
					incidenciaV.setInicio( refDatos.getFecHorIni() );
					incidenciaV.setFin( refDatos.getFecHorFin() );
			        incidenciaV.setEquipo( refDatos.getlbGrupo() );
			        incidenciaV.setEnergia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal(
        									Double.parseDouble(refDatos.getEIndisponible() ) ) ) );
			        incidenciaV.setLicencia( " " );
			        incidenciaV.setComentario( refDatos.getMotivo() );  
					break;
			}	
		}
				
		nodoIncid.setIncidenciaI(incidenciaI);
		nodoIncid.setIncidenciaII(incidenciaII);
		nodoIncid.setIncidenciaIII(incidenciaIII);
		nodoIncid.setIncidenciaIV(incidenciaIV);
		nodoIncid.setIncidenciaV(incidenciaV);
		rsReport.setRelacionIncidencias(nodoIncid);
		
		return;
	}
 
	/**
	 * Obtenemos los datos necesarios de pruebas de capacidad para el informe XML <I> DI
	 * @param rq				Raiz de la peticion
	 * @param conn				Conexion hacia la aplicacion
	 * @param errorBundle		ResourceBundle para la captura de mensajes de error
	 * @param rsReport			Resultado del informe a rellenar
	 * @return Vector con los datos de pruebas de capacidad
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static Vector fillTestCapacity( Request rq, Connection conn,ResourceBundle errorBundle,
											CenopePadiCCFillReportResultDOMImpl rsReport )
							throws 	InvalidResult, InvalidRequest, InvalidValueFormatException, 
									MissingMandatoryFieldException, SQLException, BusinessRuleException,
									GcqsQuerySystemException, GcgcCorruptedRegisterException {
			
	int iSizeDatos = 0;
	
	// Identificadores de pruebas de capacidad
	final int finalIntGi = 0, finalIntGii = 1, finalIntGiii = 2;
	
	ICenopePadiCCFillReportResult.PruebaCapacidad nodoPbaCapacidad = null;
	
	ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoI nodoGrupoI = null;
	ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoII nodoGrupoII = null;
	ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoIII nodoGrupoIII = null;
		
	nodoGrupoI = new ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoI();
	nodoGrupoII = new ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoII();
	nodoGrupoIII = new ICenopePadiCCFillReportResult.PruebaCapacidad.GrupoIII();
	nodoPbaCapacidad = new ICenopePadiCCFillReportResult.PruebaCapacidad();
	
	CenOpePaDiCCPruebaCapacidad refData = new CenOpePaDiCCPruebaCapacidad();
	// The list is returned at the end with a cast to Vector, so obtenerDatosPbaCapacidad must
	// return a Vector and never null.
	List vData = refData.obtenerDatosPbaCapacidad( rq, conn, errorBundle );
	CenOpePaDiCCPruebaCapacidad.CenOpePaDiCCDatosPbaCapacidad refDatos = null;
	
	// The test date is written as day-month-year separated by dashes, with no time part.
	SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
	
	// A partir de los registros recuperados se determina la fecha y el
	// resultado de prueba a aplicar a cada identificador.
	// Si la fecha es nula rellenaremos la prueba con cadenas vacías
	iSizeDatos = vData.size();
	
	// Rows map to groups by position: 0 is group I, 1 group II and 2 group III. Any later rows are
	// ignored and missing ones leave that group node empty.
	for (int i = 0; i < iSizeDatos; i++) {
	
		refDatos = (CenOpePaDiCCPruebaCapacidad.CenOpePaDiCCDatosPbaCapacidad) vData.get(i);
		
		switch(i){
		
			case finalIntGi:
										
				// A null date blanks both the date and the result, even when a value is present.
				// Otherwise the date is formatted and the value is rounded by roundDecimal.
				if (refDatos.getFecha() == null){
					nodoGrupoI.setFecha("");
					nodoGrupoI.setResultado("");
				}
				else{
					nodoGrupoI.setFecha( formatter.format(refDatos.getFecha()) );					
					nodoGrupoI.setResultado( CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()) );
				}
				break;
				
			case finalIntGii:
										
				if (refDatos.getFecha() == null){
					nodoGrupoII.setFecha("");
					nodoGrupoII.setResultado("");
					}
				else{
					nodoGrupoII.setFecha( formatter.format(refDatos.getFecha()) );
					nodoGrupoII.setResultado( CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()) );
				}
				break;
				
			case finalIntGiii:						
				
				if (refDatos.getFecha() == null){
					nodoGrupoIII.setFecha("");
					nodoGrupoIII.setResultado("");
					}
				else{
					nodoGrupoIII.setFecha( formatter.format(refDatos.getFecha()) );
					nodoGrupoIII.setResultado( CenOpePaDiCCSendReportHelper.roundDecimal(refDatos.getValor()) );
				}
				break;
		}
	}
	
	nodoPbaCapacidad.setGrupoI(nodoGrupoI);
	nodoPbaCapacidad.setGrupoII(nodoGrupoII);
	nodoPbaCapacidad.setGrupoIII(nodoGrupoIII);
	
	// The capacity section is attached only after the loop, so a failure while formatting leaves
	// the report without it.
	rsReport.setPruebaCapacidad(nodoPbaCapacidad);
		
	// The raw rows are also returned, so the caller can use the same records beyond the report.
	return (Vector) vData;
	}
}
