package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiAssignForToMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiAssignForToMeasurementHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiBeDoneCalculationData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMarkAllMeasuresData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeFuncionGrupodesc;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeFuncionGrupo;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIngeRelEstInc;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Recalculates the unavailable and available power measures of generating units and their stations
 * after an outage (DEGE) or incident (INGE) changes.
 */
public class CenOpeDegeIngeEnergyHelper 
{
	//Log instance
	private static Log logInstance = Log.getInstance( );

	/**
	 * Rebuilds the unavailable and available power measures (plain, PI and PMO) for every group
	 * touched by entity idEntidad, first per generating unit and then per station. fFecIniOld and
	 * fFecFinOld bound the previous window whose measures are removed. lGroups supplies the groups
	 * when the entity row no longer reads back. bDelete and bDeletePi leave the entity's own
	 * tramos out of the plain and PI sums. bOns skips the deletion pass and the plain and PI
	 * measures, so only PMO values are written. SQL and query errors come back as
	 * BusinessRuleException.
	 */
	public static void calculatePowers( long idEntidad, String strTipoEntidad,
			boolean bDelete, boolean bDeletePi, Connection conn, CenRqHeaderData header, ResourceBundle errorBundle, boolean bOns, boolean bDelMea, boolean bChangeDet,
			Timestamp fFecIniOld, Timestamp fFecFinOld, ArrayList arrOldDates, List lGroups  ) throws BusinessRuleException
	{
		Timestamp		tsFecHorIni = null;
		Timestamp		tsFecHorFin = null;
		CenopeIngeIncidencias		pIngeIncidencias = null;
		CenopeDegeDescargos		pDegeDescargos = null;
		CenopeIngeDetalle		pCenopeIngeDetalle = null;
		CenopeDegeDetalle		pCenopeDegeDetalle= null;
		CenopeIngeFuncionGrupo	pCenopeIngeFuncionGrupo = null;
		CenopeDegeFuncionGrupodesc	pCenopeDegeFuncionGrupo = null;
		String sWhere = null;
		Vector vFuncion = null;
		String sFuncion = "";
		ArrayList					listGroups = null;
		ArrayList					listStations = null;
		ArrayList					listIndispTemp = null;
		ArrayList					listTemp = null;
		ArrayList					aLMeasure = new ArrayList( );
		ArrayList					aLMeasurement = new ArrayList( );
		ArrayList					aLAssign = new ArrayList( );
		List						lDataManual = new ArrayList( );
		String[]					arrWhereGroups = new String[ 1 ];
		String[]					arrWhereStations = new String[ 1 ];
		long						lCodCentral = 0;
		double						dPotAcum = 0;
		double						dPotSup = 0;
		double						dPotAux = 0;
		double						dPotMax = 0;
		double						dPotMaxPi = 0;
		double						dPotIndisp = 0;
		double						dPotDisp = 0;
		long						lCodMedida = 0;
		double						dPotAcumPmo = 0;
		double						dPotSupPmo = 0;
		double						dPotAcumPi = 0;
		double						dPotSupPi = 0;
		String 						szSequencePte = null;
		List 						vList = null;
		List						vListChangeState = null;
		ArrayList					aLMeasureOld = new ArrayList( );
		Timestamp 					tsFecHorFinPi = null;
		Timestamp 					tsMaxFecHorFin = null;
		boolean						bCalcPot = false;
		boolean						bCalcPotEndDate = false;
		
		int			iDet = 0;
		
		//Language & country
		String language = header.getLanguage( ).getLanguageCode();
		String country = header.getCountry( ).getCountryCode();

		CenBdiMeasureReadingsValuesData		measure = null;
		CenBdiMeasureReadingsRequestData		measureRq = null;
		CenBdiAssignForToMeasurementData 		medDependPteCalc = null;
	
	
		CenRqHeaderData headerBdi = null;
    
		// BDI helpers get their own header and error bundle in the caller's locale. The ignored
		// delete error is matched against this bundle.
		ResourceBundle	errorBundleBdi = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle", new Locale( header.getLanguage( ).getLanguageCode(), header.getCountry( ).getCountryCode( ) ) );
	
		headerBdi = new CenRqHeaderData( header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry() );
		headerBdi.setErrBundle( errorBundleBdi );
    
	    // Insert options used by the single batch insert at the end.
	    CenBdiInsertMeasurementData cInsertMeasureData = null;
	    cInsertMeasureData = new CenBdiInsertMeasurementData();
	    cInsertMeasureData.setOnLine(false);
	    cInsertMeasureData.setPendingCalc(false);
	    cInsertMeasureData.setDoCommits(true);
	    cInsertMeasureData.setContinueIfError(true);
		try 
		{
			logInstance.info("bDelete:"+bDelete+" - bDelMea:"+bDelMea+" - bDeletePi:"+bDeletePi);
			
						
			/* Obtiene la lista de 'centrales' afectadas */
			listGroups = new ArrayList( );
			
			// Any strTipoEntidad other than "DEGE" takes the INGE branch.
			if ( strTipoEntidad.equals( "DEGE" ) )
			{ 
				
								
				pDegeDescargos = CenopeDegeDescargos.read( conn, idEntidad );
				
				// When no outage row reads back, the caller's lGroups supplies the groups.
				if (pDegeDescargos!=null)
				{
				
					vList = CenopeDegeDetalle.search( conn, "ID_DEGE_DESCARGO = " + idEntidad, "" );
					
					if ( !vList.isEmpty( ) )  arrWhereGroups = new String[ vList.size( ) ];
					
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						pCenopeDegeDetalle = ( CenopeDegeDetalle ) vList.get( i );
						// listGroups and arrWhereGroups hold each node once, in first-seen order.
						// iDet counts the filled slots, so repeated nodes leave the array's tail
						// unfilled.
						if( !listGroups.contains( pCenopeDegeDetalle.getCodNodoAsociado( ) ) )
						{
							listGroups.add( pCenopeDegeDetalle.getCodNodoAsociado( ) );
							arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado( );
							iDet ++;
						} // if( !listGroups.contains( pCenopeDegeDetalle.getCodNodoAsociado( ) ) )
					} // for ( int i = 0; i < vList.size( ); i++ )
				} 
				else
				{
					// arrWhereGroups gets the string form of each lGroups entry, while listGroups
					// keeps the entries as given.
					vList = lGroups;
					if ( !vList.isEmpty( ) )  arrWhereGroups = new String[ vList.size( ) ];
					
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						if( !listGroups.contains( vList.get( i ) ) )
						{
							listGroups.add( vList.get( i ) );
							arrWhereGroups[iDet] = String.valueOf(vList.get( i ));
							iDet ++;
						}
					}
				}
				
				
				
		    } // if ( strTipoEntidad.equals( "DEGE" ) )
			else 
			{ 
								
				pIngeIncidencias = CenopeIngeIncidencias.read( conn, idEntidad );
				
				if (pIngeIncidencias!=null)
				{
				
					vList = CenopeIngeDetalle.search( conn, "ID_INGE_INCIDENCIA = " + idEntidad, "" );
					// For open or closed incidents the PI end is moved ahead by moveDate's first
					// field (100), so the PI window reaches well past the nominal end. In other
					// states it stops at the incident end.
					if ( ( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto() ) ||
							( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoCerrado() ) )
						tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( pIngeIncidencias.getFecHorFinTs(), 100, 0, 0, 0, 0, 0 );
					else
						tsFecHorFinPi = pIngeIncidencias.getFecHorFinTs();
					if ( !vList.isEmpty( ) )   arrWhereGroups = new String[ vList.size( ) ];
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						pCenopeIngeDetalle = ( CenopeIngeDetalle ) vList.get( i );
						
						if( !listGroups.contains( pCenopeIngeDetalle.getCodNodoAsociado( ) ) )
						{
							listGroups.add( pCenopeIngeDetalle.getCodNodoAsociado( ) );
							arrWhereGroups[iDet] = pCenopeIngeDetalle.getCodNodoAsociado( );
							iDet ++;
						} // if( !listGroups.contains( pCenopeIngeDetalle.getCodNodoAsociado( ) ) )
					} // for ( int i = 0; i < vList.size( ); i++ )
				} 
				else
				{
					// With no incident row, the old end date is moved ahead the same way.
					tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( fFecFinOld, 100, 0, 0, 0, 0, 0 );
					
					vList = lGroups;					
					if ( !vList.isEmpty( ) )  arrWhereGroups = new String[ vList.size( ) ];
					
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						
						
						if( !listGroups.contains( vList.get( i ) ) )
						{
							listGroups.add( vList.get( i ) );
							arrWhereGroups[iDet] = String.valueOf(vList.get( i ));
							iDet ++;
						} // if( !listGroups.contains( vList.get( i ) ) )
					} // for ( int i = 0; i < vList.size( ); i++ )
				}
				
			} // else
			
			
			/* borro las medidas existentes para esas centrales */
			
			if ( !bOns )
			{
				for ( int i = 0; i < listGroups.size( ); i++ )
				{
					String strCodNodoAsociado = ( String ) listGroups.get( i );
					
				/*
				 * Obtengo el codigo de la central correspondiente a la unidad generadora
					*/
					lCodCentral = getStation( strCodNodoAsociado, language, country, errorBundle, conn );
													
					/* Borro las medidas de potencia de la unidad generadora */
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_INDISPONIBLE", conn );
					// Only positive codes are treated as existing measures.
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						// setMeasurementAssign may return null; null entries are not queued.
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_DISPONIBLE", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					
					/* Borro las medidas de potencia en la central */
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_INDISPONIBLE", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_DISPONIBLE", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					
					/* Borro las medidas de potencia de la unidad generadora */
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_INDISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_DISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					
					/* Borro las medidas de potencia en la central */
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_INDISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_DISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
				}
				
				
				// Reads all readings in the old window for the queued codes and deletes the
				// non-null ones one by one.
				aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings( headerBdi, aLMeasureOld );
				for ( int i = 0; i < aLMeasurement.size( ); i++ ) 
				{
					measure = ( CenBdiMeasureReadingsValuesData ) aLMeasurement.get( i );
					if ( !measure.getValueIsNull() )
					{
						try{
							logInstance.info("Borrando medida:"+measure.getMeasureCode()+" Fecha:"+measure.getMeasureDate());
							CenBdiMeasurementHelper.deleteMeasure( new Long( measure.getMeasureCode() ), measure.getMeasureDate(), new Long( measure.getCalendarDespl() ), new Long( measure.getOptimistLock() ), conn, errorBundleBdi );
							// Each delete is committed on its own, so a later failure leaves the
							// earlier deletions in place.
							conn.commit();
						}catch(BusinessRuleException e){
							// The bundle's "ErrorToTakeMeasurement" error is swallowed so the loop
							// goes on. Any other business error is rethrown with only its
							// description and code.
							if ( ! e.getErrorDescription().equals(errorBundleBdi.getString("ErrorToTakeMeasurement")) ) 
								throw new BusinessRuleException( e.getErrorDescription(), e.getErrorCode() );
							
						}
					}
				}//for
			}
			
			/* calcula la potencia maxima disponible */
			
			if ( strTipoEntidad.equals( "DEGE" ) )
			{ 
				
				// Here the DEGE row must exist, since its dates are read without a null check.
				pDegeDescargos = CenopeDegeDescargos.read( conn, idEntidad );
				tsFecHorIni     = pDegeDescargos.getFecHorIniTs();
				tsFecHorFin     = pDegeDescargos.getFecHorFinTs();
				// For outages the PI window ends exactly at the outage end, unlike incidents.
				tsFecHorFinPi = tsFecHorFin;
				sWhere = "ID_DEGE_DESCARGO=" + idEntidad;		        
				// Only the first function-mode row is used. sFuncion stays "" when there is none.
				vFuncion = CenopeDegeFuncionGrupodesc.search( conn, sWhere, null );
				if ( !vFuncion.isEmpty( ) )
				{ 
					pCenopeDegeFuncionGrupo = ( CenopeDegeFuncionGrupodesc ) vFuncion.get( 0 );
					sFuncion = pCenopeDegeFuncionGrupo.getCodModoFuncionam();
				}
			} 
			else 
			{ 
				pIngeIncidencias = CenopeIngeIncidencias.read( conn, idEntidad );
				if (pIngeIncidencias!=null)
				{
					tsFecHorIni     = pIngeIncidencias.getFecHorIniTs( );
					tsFecHorFin     = pIngeIncidencias.getFecHorFinTs( );
				}
				else
				{
					tsFecHorIni     = fFecIniOld;
					tsFecHorFin     = fFecFinOld;
				}
				if (pIngeIncidencias!=null)
				{
					if ( ( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto() ) ||
							( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoCerrado() ) )
						tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( tsFecHorFin, 100, 0, 0, 0, 0, 0 );
					else
						tsFecHorFinPi = tsFecHorFin;
				}
				else
					tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( fFecFinOld, 100, 0, 0, 0, 0, 0 );
				sWhere = "ID_INGE_INCIDENCIA=" + idEntidad;		        
				vFuncion = CenopeIngeFuncionGrupo.search( conn, sWhere, null );
				if ( !vFuncion.isEmpty( ) )
				{
					pCenopeIngeFuncionGrupo = ( CenopeIngeFuncionGrupo ) vFuncion.get( 0 );
					sFuncion = pCenopeIngeFuncionGrupo.getCodModoFuncionam( );
				}
				
				// The incident's state records; their count decides whether the current window
				// counts as an old date.
				vListChangeState = CenopeIngeRelEstInc.search( conn, sWhere, null );
			} // if ( strTipoEntidad.equals( "DEGE" ) )
			// Without caller dates, a two-element list of start dates and end dates is built. The
			// current window goes in only when the incident has more than one state record. For
			// DEGE vListChangeState stays null, so both lists are empty.
			if ( arrOldDates == null )
			{
				arrOldDates = new ArrayList();
				List alIniDates = new Vector();
				List alEndDates = new Vector();
				
				if ( (vListChangeState != null) && (vListChangeState.size() > 1) )
				{
					alIniDates.add( tsFecHorIni );
					alEndDates.add( tsFecHorFin );
				}  
				arrOldDates.add( alIniDates );
				arrOldDates.add( alEndDates );
			}
			// tsMaxFecHorFin is the later of the new and old end. Example: new end 10:00 and old
			// end 12:00 give 12:00. Tramos without PI that start after it are skipped below.
			if ( tsFecHorFin.compareTo( fFecFinOld ) > 0 )
				tsMaxFecHorFin = tsFecHorFin;
			else
				tsMaxFecHorFin = fFecFinOld;	
			
			/* borra las medidas calculadas previamente, para no duplicar valores */
			aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings( headerBdi, aLMeasure );
			for ( int i = 0; i < aLMeasurement.size( ); i++ ) 
			{
				measure = ( CenBdiMeasureReadingsValuesData ) aLMeasurement.get( i );
				if ( !measure.getValueIsNull() )
				{
					try{	
						CenBdiMeasurementHelper.deleteMeasure( new Long( measure.getMeasureCode() ), measure.getMeasureDate(), new Long( measure.getCalendarDespl() ), new Long( measure.getOptimistLock() ), conn, errorBundleBdi );
						}catch(BusinessRuleException e){
							if ( ! e.getErrorDescription().equals(errorBundleBdi.getString("ErrorToTakeMeasurement")) ) 
								throw new BusinessRuleException( e.getErrorDescription(), e.getErrorCode() );
							
						}
						
				}//if
			}//for
			
			listStations = new ArrayList( );
			// The unit pass selects by group with the single station value -1. The station pass
			// mirrors this with the group value -1.
			arrWhereStations[ 0 ] = "-1"; 
			// A station is added only when it differs from the previous tramo's station.
			lCodCentral = 0;
			ArrayList arrOldDatesPi = new ArrayList();
			// arrOldDatesPi is filled with the dates between the start and the PI end, used by the
			// overlap search below.
			obtainInterDatesToCalculate( arrOldDatesPi, tsFecHorIni, tsFecHorFinPi, listGroups, headerBdi );
			// Unit pass (mode 0L): builds the tramos for the new window, merged with the old
			// dates.
			listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFinPi, arrWhereGroups, arrWhereStations, 0L, strTipoEntidad, arrOldDates, arrOldDatesPi, null, errorBundle );
			// When the new start is later than the old one, the stretch from the old start to the
			// new start is computed too and merged into the same list, so values left there by the
			// old window are refreshed. Example: old start 08:00 and new start 10:00 add the 08:00
			// to 10:00 stretch.
			if ( ( tsFecHorIni.compareTo( fFecIniOld ) != 0 ) && ( tsFecHorIni.compareTo( fFecIniOld ) > 0) )
			{
				listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, fFecIniOld, tsFecHorIni, arrWhereGroups, arrWhereStations, 0L, strTipoEntidad, null, null, listIndispTemp, errorBundle );
			}
			
			for ( int i = 0; i < listIndispTemp.size( ); i++ )
			{
				DegeIngeTramo tramoIndisp = ( DegeIngeTramo ) listIndispTemp.get( i );
				// Los tramos sin calculo PI que empiezan despues de la fecha fin maxima no se calculan
				if ((tramoIndisp.getCalcPotPi() == 0) && (tramoIndisp.getTsFecIni().compareTo(tsMaxFecHorFin) > 0))
				{
					;
				} 
				else 
				{
					bCalcPotEndDate = true;
					// bCalcPotEndDate turns false only for an open incident whose end equals this
					// tramo's end and that has exactly one state record; the PI values at the
					// tramo end are then not written. The incident row must read back here, since
					// it is used without a null check.
					if ((tramoIndisp.getEsDege() == 0) && (tramoIndisp.getIdEntidad() != 0))
					{
						CenopeIngeIncidencias pInge = CenopeIngeIncidencias.read(conn, tramoIndisp.getIdEntidad());
						vListChangeState = CenopeIngeRelEstInc.search(conn, "ID_INGE_INCIDENCIA=" + tramoIndisp.getIdEntidad(), null);
						if ((pInge.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto()) && (pInge.getFecHorFinTs().equals(tramoIndisp.getTsFecFin())) && (vListChangeState.size() == 1))
						{
							bCalcPotEndDate = false;
						}
						
					}
					// From here on listGroups and arrWhereGroups hold only this tramo's node, so
					// after the loop they no longer list the original groups.
					listGroups.clear();
					listGroups.add( ( String ) tramoIndisp.getCodNodoAsociado( ) );
					arrWhereGroups = new String[ 1 ];
					arrWhereGroups[ 0 ] = tramoIndisp.getCodNodoAsociado( );
					
					// The overlap query covers one step of moveDate's last field after the tramo
					// start, so the sums describe the state just after the start.
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecIni(), 0, 0, 0, 0, 0, 1 );
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecIni(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					// The accumulators are reset for each tramo. Acum tramos add up, non-Acum
					// tramos keep only the largest value, and the result uses the larger of the
					// two.
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						Log.getInstance().info("[0] Datos tramo");
						Log.getInstance().info("Cod_central:"+tramo.getCodCentral());
						Log.getInstance().info("ID ENTIDAD: "+tramo.getIdEntidad());
						// Only tramos that end after this start count toward the plain and PMO
						// sums.
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecIni() ) ) bCalcPot = true;
						else bCalcPot = false;
						
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							// With bDelete set, the entity's own tramo of the same type is left
							// out, so the result shows the state without it. A tramo of the other
							// type with the same id still counts.
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						// PI sums take every tramo flagged CalcPotPi with no end date test, and
						// they follow bDeletePi instead of bDelete.
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						// PMO sums use the ONS flag and ignore bDelete.
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else
								dPotSupPmo = tramo.getPotIndisponible( );
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					
					// Tramos with no entity (id 0) take the max power from history at the tramo
					// start. The others use the tramo's own max.
					if (tramoIndisp.getIdEntidad()==0)
					{
						dPotMax = getHistPotMax( tramoIndisp.getTsFecIni(), tramoIndisp.getCodNodoAsociado( ), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					}
					else
						dPotMax = tramoIndisp.getPotMaxima( );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					if ( !bOns )
					{
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE", conn );
						
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure )
						{
							// Values tied to an entity are stored only when
							// checkStatusFlgIndCalcPot returns true for it. Tramos with id 0 are
							// always stored.
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot. Indisp. a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE", conn );
						
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot Disp. a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
					} // if ( !bOns )
					
					// Calculo Potencia Indisponible PI
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPi, dPotAcumPi ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PI", conn );
					
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
					if ( null != measure )
					{
						// PI measures are stored only for incident tramos (EsDege 0), never for
						// outages.
						if (tramoIndisp.getEsDege() == 0)
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot. Indisp. PI a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
					}
					
					// Calculo Potencia Disponible PI
					dPotAux = dPotMax - Math.max( dPotSupPi, dPotAcumPi );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PI", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn  );
					if ( null != measure )
					{
						if (tramoIndisp.getEsDege() == 0)
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot Disp. PI a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
					}
					
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PMO", conn );
					
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
					Log.getInstance().info("Añadiendo medida:"+lCodMedida+" Fecha:"+tramoIndisp.getTsFecIni());
					// PMO measures are stored whatever the entity flags say.
					if ( null != measure ) lDataManual.add( measure );
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
					Log.getInstance().info("Añadiendo medida:"+lCodMedida+" Fecha:"+tramoIndisp.getTsFecIni());
					if ( null != measure ) lDataManual.add( measure );
					
					// calculo de potencias al final del tramo o prolongacion si el calculo es para OE 
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecFin(), 0, 0, 0, 0, 0, 1 );
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecFin(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					Log.getInstance().info("TAM Datos tramo: "+listTemp.size());
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						Log.getInstance().info("[1] Datos tramo");
						Log.getInstance().info("Cod_central:"+tramo.getCodCentral());
						Log.getInstance().info("ID ENTIDAD: "+tramo.getIdEntidad());
						// Here the test is against the tramo end, so only tramos still running
						// after it count.
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecFin() ) ) bCalcPot = true;
						else bCalcPot = false;
						
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else
							{
								if ( tramo.getPotIndisponible( ) > dPotSupPmo )
									dPotSupPmo = tramo.getPotIndisponible( );
							}
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					
					
					if (tramoIndisp.getIdEntidad()==0)
					{
						dPotMax = getHistPotMax( tramoIndisp.getTsFecIni(), tramoIndisp.getCodNodoAsociado( ), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					}
					else
						dPotMax = tramoIndisp.getPotMaxima( );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					if ( !bOns )
					{
						Log.getInstance().info("[1] Datos tramo");
						Log.getInstance().info("Cod_central:"+tramoIndisp.getCodNodoAsociado());
						Log.getInstance().info("ID ENTIDAD: "+idEntidad);
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE", conn );
						Log.getInstance().info("POT INDISPONIBLE, cod_medida = "+lCodMedida);
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn  );
						
						
						
						
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 1, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						} // if ( null != measure )
						// End-date measures also queue a dependent recalculation over the whole
						// tramo; start-date measures do not.
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE", conn );
						Log.getInstance().info("POT DISPONIBLE, cod_medida = "+lCodMedida);
						
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 2, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						} // if ( null != measure )
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						if (bCalcPotEndDate) {
							// Calculo Potencia Indisponible PI
							dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPi, dPotAcumPi ) );
							// Obtengo el codigo de la medida Potencia Indisponible
							lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PI", conn );
							Log.getInstance().info("POT INDISPONIBLE PI, cod_medida = "+lCodMedida);
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn  );
							
							if ( null != measure )
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 3, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );					
										
									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
							
							// Calculo Potencia Disponible PI
							dPotAux = dPotMax - Math.max( dPotSupPi, dPotAcumPi );
							dPotDisp = Math.max( 0, dPotAux );
							// Obtengo el codigo de la medida Potencia Disponible
							lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PI", conn );
							Log.getInstance().info("POT DISPONIBLE PI, cod_medida = "+lCodMedida);
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn  );
							if ( null != measure ) 
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 4, fecha Ini:"+tramoIndisp.getTsFecIni()+"Fecha fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );
										
									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
						}
						
					}
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PMO", conn );
					
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn  );
					
					if ( null != measure ) 
					{
						Log.getInstance().info("Calculando 5, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
						
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( ( String ) tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn  );
					
					if ( null != measure ) 
					{
						Log.getInstance().info("Calculando 6, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
						
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
					// Anadimos la central para recalculo de OE
					if ( tramoIndisp.getCodCentral() != lCodCentral )
					{
						lCodCentral = tramoIndisp.getCodCentral();
						listStations.add( String.valueOf(lCodCentral) );
					}
				} // if ((tramoIndisp.getCalcPotPi() == 0) && (tramoIndisp.getTsFecIni().compareTo(tsMaxFecHorFin) > 0))
			}
			
			//----------------------- Potencia Indisponible en la Central ------------------
			/* calculate power measures in the central */
			arrWhereGroups    = new String[ 1 ]; 
			// Station pass: the group filter holds -1 and the stations come from those collected
			// in the unit pass.
			arrWhereGroups[ 0 ] = "-1";
			arrWhereStations = new String[ listStations.size( ) ];
			for (int i = 0; i < listStations.size( ) ; i++)
			{
				arrWhereStations[ i ] = ( String ) listStations.get( i ); 
			}

			if (listStations.size()>0){
				obtainInterDatesToCalculate( arrOldDatesPi, tsFecHorIni, tsFecHorFinPi, listStations, headerBdi );
				listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFinPi, arrWhereGroups, arrWhereStations, 1L, strTipoEntidad, arrOldDates, arrOldDatesPi, null, errorBundle );
				if ( ( tsFecHorIni.compareTo( fFecIniOld ) != 0 ) && ( tsFecHorIni.compareTo( fFecIniOld ) > 0) )
				{
					listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, fFecIniOld, tsFecHorIni, arrWhereGroups, arrWhereStations, 1L, strTipoEntidad, null, null, listIndispTemp, errorBundle );
				}
			}
			
			for ( int i = 0; i < listIndispTemp.size( ); i++ )
			{
				DegeIngeTramo tramoIndisp = ( DegeIngeTramo ) listIndispTemp.get( i );
				// Los tramos sin calculo PI que empiezan despues de la fecha fin maxima no se calculan
				if ((tramoIndisp.getCalcPotPi() == 0) && (tramoIndisp.getTsFecIni().compareTo(tsMaxFecHorFin) > 0))
				{
					;
				} 
				else 
				{
					Log.getInstance().info("[2] Datos tramo indisp cod_central:"+tramoIndisp.getCodCentral() + " ID ENTIDAD: "+ idEntidad);
					
					bCalcPotEndDate = true;
					if ((tramoIndisp.getEsDege() == 0) && (tramoIndisp.getIdEntidad() != 0))
					{
						CenopeIngeIncidencias pInge = CenopeIngeIncidencias.read(conn, tramoIndisp.getIdEntidad());
						vListChangeState = CenopeIngeRelEstInc.search(conn, "ID_INGE_INCIDENCIA=" + tramoIndisp.getIdEntidad(), null);
						if ((pInge.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto()) && (pInge.getFecHorFinTs().equals(tramoIndisp.getTsFecFin())) && (vListChangeState.size() == 1))
						{
							bCalcPotEndDate = false;
						}
						
					}
					// Station tramos are selected by station, so the group list is emptied.
					listGroups.clear();
					
					arrWhereStations = new String[ 1 ];
					arrWhereStations[ 0 ] = String.valueOf(tramoIndisp.getCodCentral( ));
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecIni(), 0, 0, 0, 0, 0, 1 );
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecIni(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						Log.getInstance().info("[3] Datos tramo indisp cod_central:"+tramo.getCodCentral()+ " ID ENTIDAD: " + tramo.getIdEntidad());
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecIni() ) ) bCalcPot = true;
						else bCalcPot = false;
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else
							{
								if ( tramo.getPotIndisponible( ) > dPotSupPmo )
									dPotSupPmo = tramo.getPotIndisponible( );
							} // else
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					// Station max power comes from history. PI uses its own rest type,
					// getIdTipoRestoCalcPotIndispPi.
					dPotMax = getHistPotMax( tramoIndisp.getTsFecIni(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					dPotMaxPi = getHistPotMax( tramoIndisp.getTsFecFin(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndispPi(), language, country, errorBundle, conn );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					if ( !bOns )
					{
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure ) 
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 7, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 8, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						
						// Calculo Potencia Indisponible PI
						dPotIndisp = Math.min( dPotMaxPi, Math.max( dPotSupPi, dPotAcumPi ) );
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PI", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure ) 
						{
							if (tramoIndisp.getEsDege() == 0)
							{
								if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
								{
									Log.getInstance().info("Calculando 9, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
									lDataManual.add( measure );
								}
							}
						}
						// Calculo Potencia Disponible PI 
						dPotAux = dPotMaxPi - Math.max( dPotSupPi, dPotAcumPi );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PI", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if (tramoIndisp.getEsDege() == 0)
							{
								if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
								{
									Log.getInstance().info("Calculando 10, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
									lDataManual.add( measure );
									
								}
							}
						}
					}
					
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
					if ( null != measure ) 
					{
						lDataManual.add( measure );
						Log.getInstance().info("Calculando 11, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
					}
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
					if ( null != measure ) 
					{
						lDataManual.add( measure );
						Log.getInstance().info("Calculando 12, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
					}
					
					// calculate powers in the central at the end of the outage... or extension for OE
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecFin(), 0, 0, 0, 0, 0, 1 );
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecFin(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecFin() ) ) bCalcPot = true;
						else bCalcPot = false;
						
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else
							{
								if ( tramo.getPotIndisponible( ) > dPotSupPmo )
									dPotSupPmo = tramo.getPotIndisponible( );
							} // else
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					
					dPotMax = getHistPotMax( tramoIndisp.getTsFecFin(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					dPotMaxPi = getHistPotMax( tramoIndisp.getTsFecFin(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndispPi(), language, country, errorBundle, conn );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					if ( !bOns )
					{
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure ) 
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 13, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 14, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						if (bCalcPotEndDate) {
							// Calculo Potencia Indisponible PI
							dPotIndisp = Math.min( dPotMaxPi, Math.max( dPotSupPi, dPotAcumPi ) );
							// Obtengo el codigo de la medida Potencia Indisponible
							lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PI", conn );
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn );
							if ( null != measure ) 
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 15, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );
									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
							
							// Calculo Potencia Disponible PI 
							dPotAux = dPotMaxPi - Math.max( dPotSupPi, dPotAcumPi );
							dPotDisp = Math.max( 0, dPotAux );
							// Obtengo el codigo de la medida Potencia Disponible
							lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PI", conn );
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
							if ( null != measure )
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 16, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );

									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
						}
					}
					
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn );
					if ( null != measure )
					{
						Log.getInstance().info("Calculando 17, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
					if ( null != measure )
					{
						Log.getInstance().info("Calculando 18, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
				}
			}
			CenBdiMeasureReadingsValuesData meaData=null;
			//Inserting the measurements into DB:
			Log.getInstance().info("Lista de mediciones a Insertar");
			for (int kl=0;kl<lDataManual.size();kl++){
			       meaData=(CenBdiMeasureReadingsValuesData) lDataManual.get(kl);
			Log.getInstance().info("Cod Medida:"+meaData.getMeasureCode()+"Fecha:"+meaData.getMeasureDate());
			}
			// Every computed value is inserted in one batch. With the settings made above (not
			// online, no pending calc, commits on, continue on error), a failed row does not stop
			// the rest.
			CenBdiMeasurementHelper.insertMeasurement( headerBdi, (ArrayList)lDataManual, cInsertMeasureData );
			
			//Marcando para ser calculadas las medidas de este suministrador//
			if (!aLAssign.isEmpty()){
				// All queued assignments are marked under one new sequence. calculateMeasure then
				// runs with measure code 0 and that sequence, so everything marked in this call is
				// recalculated together.
				szSequencePte = CenBdiBeDoneCalculationData.generateSequencePte( headerBdi );
				CenBdiAssignForToMeasurementHelper.markAllMeasure( headerBdi, aLAssign , new CenBdiMarkAllMeasuresData( szSequencePte ) );
			
				//Calculando las potencias marcadas como 'PTE calcular'
				CenBdiAssignForToMeasurementData forToMeasureData = new CenBdiAssignForToMeasurementData();
				forToMeasureData.setMeasureCode(0L);
				forToMeasureData.setSequencePte( szSequencePte );
				listTemp = new ArrayList();
				listTemp.add( forToMeasureData );
				CenBdiAssignForToMeasurementHelper.calculateMeasure( headerBdi,  listTemp, false, true );
			}
			
			//Log the information achieved from the helpers
			logInstance.detail("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Detail [End Calculate Powers]");
			
		} // try 
		catch ( CenBusinessRuleException e )
		{
			e.printStackTrace( );
		//Log the information achieved from the helpers
		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString( )+ "]");
		// Rethrown with code -100, with only the description carried over into both text
		// arguments.
		throw new CenBusinessRuleException( -100,
				e.getErrorDescription( ),
				e.getErrorDescription( ) );
		}
		catch ( SQLException e ) 
		{
			e.printStackTrace( );
			//Log the information achieved from the helpers
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString( )+ "]");
			throw CenOpeTreatExceptions.getBusinessRuleException( e, errorBundle );
		} // catch ( SQLException e ) 

		catch ( GcqsQuerySystemException e ) 
		{
			e.printStackTrace( );
			//Log the information achieved from the helpers
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString( )+ "]");
			throw CenOpeTreatExceptions.getBusinessRuleException( e, errorBundle );
		}
	} // calculatePowers

} // class CenOpeDegeIngeEnergyHelper
