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
import isf.util.GcqsQuerySystemException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Static helpers that each build one section of the report result and attach it to rsReport
 * through a single setter at the end. Exceptions from the data queries propagate unchanged, and
 * when one is thrown that section is never attached.
 */
public final class CenOpePaDiCCPreviewReport
	{

	/**
	 * Fills the specific-consumption section from a list whose position alone decides the target.
	 * Rows 0-3 go to group I, 4-7 to group II and 8-11 to group III, each block ordered Real,
	 * Ofertado, % Desv., Diesel.
	 */
	private static void fillSpecifyConsumptionGN( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		int f_nDia = 0;
		int f_nMes = 0;
		int f_nAnio = 0;
		// These indexes must match the order of the rows returned by obtenerDatosConsumo.
		// Reordering the query or these constants shifts every value into the wrong cell.
		final int f_intGiReal = 0, f_intGiOfertado = 1, f_intGiDesv = 2,f_intGiDiesel = 3;
		final int f_intGiiReal = 4, f_intGiiOfertado = 5, f_intGiiDesv = 6,f_intGiiDiesel = 7;
		final int f_intGiiiReal = 8, f_intGiiiOfertado = 9, f_intGiiiDesv = 10,f_intGiiiDiesel = 11;
		ICenopePadiCCFillReportResult.ConsumosEspecificos nodoConsumEsp = null;
		ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI nodoGrupoI = null;
		ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII nodoGrupoII = null;
		ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII nodoGrupoIII = null;

		nodoGrupoI = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoI();
		nodoGrupoII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoII();
		nodoGrupoIII = new ICenopePadiCCFillReportResult.ConsumosEspecificos.GrupoIII();
		nodoConsumEsp = new ICenopePadiCCFillReportResult.ConsumosEspecificos();
		CenOpePaDiCCConsumoEspecifico refData = new CenOpePaDiCCConsumoEspecifico();
		List vData = refData.obtenerDatosConsumo( rq, conn, errorBundle, true );
		CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData refDatos = null;
		f_iSizeDatos = vData.size();
		// Rows past index 11 fall through the switch and are ignored. A shorter list leaves the
		// later cells unset, but all three group nodes are still attached.
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCConsumoEspecifico.CenOpePaDiCCCsmoEspecificosData ) vData.get( i );

			switch( i )
				{
					case f_intGiReal:
						// Real
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoI.setRealDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoI.setRealMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoI.setRealAnio( String.valueOf( f_nAnio ) );
						break;
					case f_intGiOfertado:
						// Ofertado
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoI.setOfertadoDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoI.setOfertadoMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoI.setOfertadoAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiDesv:
						// % Desv.
						nodoGrupoI.setDesvDia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValDay() ) );
						nodoGrupoI.setDesvMes( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValMonth() ) );
						nodoGrupoI.setDesvAnio( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValYear() ) );
						break;
					case f_intGiDiesel:
						// Diesel
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoI.setDieselDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoI.setDieselMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoI.setDieselAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiReal:
						// Real
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoII.setRealDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoII.setRealMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoII.setRealAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiOfertado:
						// Ofertado
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoII.setOfertadoDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoII.setOfertadoMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoII.setOfertadoAnio( String.valueOf( f_nAnio ) );
						break;
					case f_intGiiDesv:
						// % Desv.
						nodoGrupoII.setDesvDia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValDay() ) );
						nodoGrupoII.setDesvMes( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValMonth() ) );
						nodoGrupoII.setDesvAnio( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValYear() ) );
						break;
					case f_intGiiDiesel:
						// Diesel
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoII.setDieselDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoII.setDieselMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoII.setDieselAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiiReal:
						// Real
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoIII.setRealDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoIII.setRealMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoIII.setRealAnio( String.valueOf( f_nAnio ) );
						break;
					case	f_intGiiiOfertado:
						// Ofertado
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoIII.setOfertadoDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoIII.setOfertadoMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoIII.setOfertadoAnio( String.valueOf( f_nAnio ) );
						break;
					case f_intGiiiDesv:
						// % Desv.
						nodoGrupoIII.setDesvDia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValDay() ) );
						nodoGrupoIII.setDesvMes( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValMonth() ) );
						nodoGrupoIII.setDesvAnio( CenOpePaDiCCSendReportHelper.roundDecimal( refDatos.getValYear() ) );
						break;
					case f_intGiiiDiesel:
						// Diesel
						f_nDia = ( int ) refDatos.getValDay();
						nodoGrupoIII.setDieselDia( String.valueOf( f_nDia ) );
						f_nMes = ( int ) refDatos.getValMonth();
						nodoGrupoIII.setDieselMes( String.valueOf( f_nMes ) );
						f_nAnio = ( int ) refDatos.getValYear();
						nodoGrupoIII.setDieselAnio( String.valueOf( f_nAnio ) );
						break;
				}
			}
		nodoConsumEsp.setGrupoI( nodoGrupoI );
		nodoConsumEsp.setGrupoII( nodoGrupoII );
		nodoConsumEsp.setGrupoIII( nodoGrupoIII );
		rsReport.setConsumosEspecificos( nodoConsumEsp );
		}

	/**
	 * Builds one Reg per consumption row in list order. An empty list still attaches an empty
	 * Consumos node.
	 */
	private static void fillConsumption( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		CenOpePaDiCCConsumo refData = new CenOpePaDiCCConsumo();
		List vData = refData.getConsumo( rq, conn, errorBundle );
		CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption refDatos = null;
		ICenopePadiCCFillReportResult.Consumos nodoConsumos = null;
		ICenopePadiCCFillReportResult.Consumos.Reg registro = null;

		f_iSizeDatos = vData.size();
		nodoConsumos = new ICenopePadiCCFillReportResult.Consumos();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption ) vData.get( i );
			registro = new ICenopePadiCCFillReportResult.Consumos.Reg();
			registro.setMedida( refDatos.getDesMedida() );
			registro.setUnidad( refDatos.getDesUnidad() );
			// The daily, monthly and yearly values are each rounded to one decimal before being
			// turned into text.
			registro.setDia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
			registro.setMes( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
			registro.setAnio( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
			nodoConsumos.addReg( registro );
			}
		rsReport.setConsumos( nodoConsumos );
		}

	/**
	 * Picks specific fuels per group out of the same consumption query that fillConsumption runs,
	 * issuing a separate query of its own. Group codes are matched case-sensitively and measure
	 * names ignoring case. Rows for any other group or measure are skipped.
	 */
	private static void fillSabonConsumption( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		CenOpePaDiCCConsumo refData = new CenOpePaDiCCConsumo();
		List vData = refData.getConsumo( rq, conn, errorBundle );
		CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption refDatos = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo nodoConsumos = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoI registroI = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoII registroII = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoIII registroIII = null;
		ICenopePadiCCFillReportResult.ConsumosGrupo.AguaCruda sabonStation = null;
		final String finalSabonStation = CenOpeShared.getOpePadiSabonStationCode();
		final String finalSabonGi = CenOpeShared.getOpePadiSabonGroupICode();
		final String finalSabonGii = CenOpeShared.getOpePadiSabonGroupIICode();
		final String finalSabonGiii = CenOpeShared.getOpePadiSabonGroupIIICode();
		final String finalGasOil = "Gas Oil";
		final String finalFuelOil = "Fuel Oil";
		final String finalGnErm = "GN ERM (PCS)";
		final String finalAguaCruda = "Agua Cruda";
		f_iSizeDatos = vData.size();
		nodoConsumos = new ICenopePadiCCFillReportResult.ConsumosGrupo();
		registroI = new ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoI();
		registroII = new ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoII();
		registroIII = new ICenopePadiCCFillReportResult.ConsumosGrupo.GrupoIII();
		sabonStation = new ICenopePadiCCFillReportResult.ConsumosGrupo.AguaCruda();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCConsumo.CenOpePaDiCCDataConsumption ) vData.get( i );
			// The groups are tested in the order I, II, III, then station. A code that equals more
			// than one configured value is only handled by the first branch that matches.
			if ( refDatos.getCodGrupo().equals( finalSabonGi ) )
				{
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalFuelOil ) )
					{
					registroI.setCsmoFoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroI.setCsmoFoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroI.setCsmoFoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			else if ( refDatos.getCodGrupo().equals( finalSabonGii ) )
				{
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalGasOil ) )
					{
					registroII.setCsmoGoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroII.setCsmoGoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroII.setCsmoGoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				else if ( refDatos.getDesMedida().equalsIgnoreCase( finalFuelOil ) )
					{
					registroII.setCsmoFoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroII.setCsmoFoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroII.setCsmoFoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			else if ( refDatos.getCodGrupo().equals( finalSabonGiii ) )
				{
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalGasOil ) )
					{
					registroIII.setCsmoGoD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroIII.setCsmoGoM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroIII.setCsmoGoA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				else if ( refDatos.getDesMedida().equalsIgnoreCase( finalGnErm ) )
					{
					registroIII.setCsmoGnermD( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					registroIII.setCsmoGnermM( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					registroIII.setCsmoGnermA( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			else if ( refDatos.getCodGrupo().equals( finalSabonStation ) )
				{
				// Each station row replaces the node built so far, so only the values from the
				// last station row reach the report.
				sabonStation = new ICenopePadiCCFillReportResult.ConsumosGrupo.AguaCruda();
				if ( refDatos.getDesMedida().equalsIgnoreCase( finalAguaCruda ) )
					{
					sabonStation.setDia( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValDiario() ) ) );
					sabonStation.setMes( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValMensual() ) ) );
					sabonStation.setAnio( String.valueOf( CenOpePaDiCCSendReportHelper.roundOneDecimal( refDatos.getValAnual() ) ) );
					}
				}
			}
		// All four nodes are attached even when no row matched, leaving their fields unset.
		nodoConsumos.setGrupoI( registroI );
		nodoConsumos.setGrupoII( registroII );
		nodoConsumos.setGrupoIII( registroIII );
		nodoConsumos.setAguaCruda( sabonStation );
		rsReport.setConsumosGrupo( nodoConsumos );
		}

	/**
	 * Fills the group state section. The query result holds the turbine-state list at position 0
	 * and the accumulated-power list at position 1.
	 */
	private static void fillSabonGroupState( Request rq, java.sql.Connection conn, java.util.ResourceBundle errorBundle, CenopePadiCCFillReportResultDOMImpl rsReport ) throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
		{
		int f_iSizeDatos = 0;
		// These positions index the turbine-state list: group I TV, group II TV, group III TG,
		// group III TV. They must follow the order in which obtainGroupState returns its rows.
		final int	f_intGiStateTv = 0, f_intGiiStateTv = 1,f_intGiiiStateTg = 2, f_intGiiiStateTv = 3;
		// Separate indexes for the accumulated list, where each group has one power row.
		final int	f_intGiStateAcum = 0, f_intGiiStateAcum = 1, f_intGiiiStateAcum = 2;
		ICenopePadiCCFillReportResult.EstadoGrupo nodoEstadoGrupo = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI nodoGrupoI = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII nodoGrupoII = null;
		ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII nodoGrupoIII = null;

		nodoGrupoI = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoI();
		nodoGrupoII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoII();
		nodoGrupoIII = new ICenopePadiCCFillReportResult.EstadoGrupo.GrupoIII();
		nodoEstadoGrupo = new ICenopePadiCCFillReportResult.EstadoGrupo();
		CenOpePaDiCCEstadoGrupo refData = new CenOpePaDiCCEstadoGrupo();
		// These start empty so that an empty query result skips both loops and still attaches the
		// three group nodes without values.
		List vAccumData = new Vector( 10 );
		List vData = new Vector( 10 );
		List vAux = refData.obtainGroupState( rq, conn, errorBundle );
		CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupState refDatos = null;
		CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupStateAccumulated refDatosAcum = null;

		f_iSizeDatos = vAux.size();
		if ( f_iSizeDatos > 0 )
			{
			vData = ( Vector ) vAux.get( 0 );
			vAccumData = ( Vector ) vAux.get( 1 );
			}

		String sState = "";
		f_iSizeDatos=vData.size();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatos = ( CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupState ) vData.get( i );
			switch( i )
				{
					case f_intGiStateTv:
						// Only the exact upper-case text "ACOPLADO" marks the turbine with "X".
						// Any other state, including other casing, leaves the cell blank.
						sState = refDatos.getTurbineState();
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoI.setEstadoTV( "X" );
						else nodoGrupoI.setEstadoTV( "" );
						break;
					case f_intGiiStateTv:
						sState = refDatos.getTurbineState();
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoII.setEstadoTV( "X" );
						else nodoGrupoII.setEstadoTV( "" );
						break;
					case f_intGiiiStateTg:
						sState = refDatos.getTurbineState();
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoIII.setEstadoTG( "X" );
						else nodoGrupoIII.setEstadoTG( "" );
						break;
					case f_intGiiiStateTv:
						sState = refDatos.getTurbineState();
						if( sState.equals( "ACOPLADO" ) ) nodoGrupoIII.setEstadoTV( "X" );
						else nodoGrupoIII.setEstadoTV( "" );
					break;
				}
			}
		f_iSizeDatos = vAccumData.size();
		for ( int i = 0; i < f_iSizeDatos; i++ )
			{
			refDatosAcum = ( CenOpePaDiCCEstadoGrupo.CenOpePaDiCCInfoGroupStateAccumulated ) vAccumData.get( i );
			switch( i )
				{
				case f_intGiStateAcum:
					// Accumulated power is rounded with roundDecimal. Rows past index 2 are
					// ignored.
					nodoGrupoI.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatosAcum.getPowerAccumulated() ) );
					break;
				case f_intGiiStateAcum:
					nodoGrupoII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatosAcum.getPowerAccumulated() ) );
					break;
				case f_intGiiiStateAcum:
					nodoGrupoIII.setPotencia( CenOpePaDiCCSendReportHelper.roundDecimal( refDatosAcum.getPowerAccumulated() ) );
					break;
				}
			}
		nodoEstadoGrupo.setGrupoI( nodoGrupoI );
		nodoEstadoGrupo.setGrupoII( nodoGrupoII );
		nodoEstadoGrupo.setGrupoIII( nodoGrupoIII );
		rsReport.setEstadoGrupo( nodoEstadoGrupo );
		}
	}
