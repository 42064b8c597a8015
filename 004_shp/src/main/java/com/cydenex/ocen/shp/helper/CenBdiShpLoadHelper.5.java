package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenBdiShpLoadHelper
{
	/**
	Cálculo de resultados finales.
		Procedimiento encargado de efectuar el cálculo de los resultados finales disponibles para la carga
		(volumen, densidad, HHV, boil-off retornado, consumos, masa y energía entregadas).
		Al calcularse los resultados finales, la carga avanzará al estado 12.
		@throws BusinessRuleException
	 */
	public static void calculateFinalResults( CenRqHeaderData header, ResourceBundle bundle, long lLoadId, Date dtDate ) throws BusinessRuleException
	{
		CenshpCarga					cargaData = null;
		CenshpProcesoCarga			procesoCargaBeforeData = null;
		CenshpProcesoCarga			procesoCargaAfterData = null;
		Log 						logInstance = null;
		Vector 						vListFound = null;
		String 						szQuery =  "";
		String						szVolume = "";
		int 						iNumSum = 0;
		
		ArrayList 					aSumVolumen = new ArrayList();
			
		double                      dVolume = 0;
		double                      dLNGDensity = 0;       //Densidad GNL
		double                      dLNGHHV = 0;       //HHV GNL
		double                      dBoilOffDensity = 0;       //Densidad Boil-Off
		double                      dBoilOffHHV = 0;       //HHV Boil-Off
		double                      dMeasuredVolume = 0;       //Volumen Medido
		double                      dBoilOffReturn = 0;       //Boil-Off retornado
		double                      dBoilOffConsumtion = 0;       //Boil-Off consumido
		double                      dEnergyConsumtion = 0;       //Consumo energia
		double						dVesselFurnace = 0;
		double                      dMass = 0;       //Masa
		double                      dEnergy = 0;       //Energia
		double                      dTempK = 0;
		double						dLNGVolumeConsumption = 0;
		double						dCooldownMass = 0;
		double						dDeliveredMass = 0;
		double						dDeliveredEnergy = 0;
		double						dLNGMolecularWeight = 0;
		double						dBoilMolecularWeight = 0;
		double						dLNGRefCondDensity = 0;
		double						dExpansionRatio = 0;
		double						dPRevap = 0;
		double						dBoilWobbe = 0;
		double						dLNGwobbe = 0;
	
		logInstance = Log.getInstance();
	
		try 
		{
			//Se obtiene la carga
			cargaData = CenshpCarga.read( header.getConn(), lLoadId );
			
			//Se obtiene la suma de los volumenes
			szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM ("
		    		+ "SELECT ID_TANQUE, SUM ( VOLUMEN_FINAL * ( DECODE ( F_AD , 'D' , 1 , -1 ) ) ) AS VOLUMEN_CARGADO "
		    		+ " FROM CENSHP_CARGA_TANQUE "
		    		+ " WHERE ID_CARGA = '" + cargaData.getIdCarga() + "'"
		    		+ " GROUP BY ID_TANQUE) ";
		    // The inner query nets each tank: 'D' rows count positive and any other F_AD counts
		    // negative. For example, 5000 at departure and 1200 at arrival give 3800. The outer
		    // SUM returns a single row.
		    aSumVolumen = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );
	
		    iNumSum = aSumVolumen.size();
		    // Each row overwrites dVolume, so only the last row's value is kept.
		    for(int i = 0; i < iNumSum; i++)
		    {
		        RegOutBD reg = (RegOutBD)aSumVolumen.get(i);
		        szVolume = reg.getString();
		        dVolume = (new Double(szVolume)).doubleValue();
		    }
			cargaData.setVolumen(dVolume);
			
			//Se obtiene el proceso de carga de atraque
			szQuery = "ID_CARGA = "+lLoadId + ""
													   + " AND F_AD = 'A'";
			vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
			if( !vListFound.isEmpty() ) procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);
			
			//Se obtiene el proceso de carga de desatraque
			szQuery = "ID_CARGA = "+lLoadId + ""
													   + " AND F_AD = 'D'";
			vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
			if( !vListFound.isEmpty() ) procesoCargaAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);
			
			//Se consultan otros resultados directamente de las mediciones
			dLNGDensity = calculateDensityHhv( header, bundle, lLoadId, "L", 0 );
			dLNGHHV = calculateDensityHhv( header, bundle, lLoadId, "L", 1 );
			dLNGwobbe = calculateDensityHhv( header, bundle, lLoadId, "L", 2 );
			cargaData.setLngDensidad( dLNGDensity );
			cargaData.setLngHhv( dLNGHHV );
			cargaData.setWobbe( dLNGwobbe );
			dLNGMolecularWeight = calculateDensityHhv( header, bundle, lLoadId, "L", 6 );
			dBoilMolecularWeight = calculateDensityHhv( header, bundle, lLoadId, "B", 6 );
			dLNGRefCondDensity = calculateDensityHhv( header, bundle, lLoadId, "L", 8 );
			dExpansionRatio = calculateDensityHhv( header, bundle, lLoadId, "L", 7 );
			// Guards the division. When the ratio rounds to 0, pRevap stays 0. Example: a ratio of
			// 600 gives 0.001667.
			if(Double.compare( dExpansionRatio, 0.0 ) != 0 ) dPRevap = 1/dExpansionRatio;
			dBoilWobbe = calculateDensityHhv( header, bundle, lLoadId, "B", 2 );
			cargaData.setLngPesoMolecular( dLNGMolecularWeight );
			cargaData.setBoilPesoMolecular( dBoilMolecularWeight );
			cargaData.setLngDensidadCondRef( dLNGRefCondDensity );			
			cargaData.setRatioExpansion( dExpansionRatio );
			cargaData.setPRevap( dPRevap );			
			cargaData.setBoilWobbe( dBoilWobbe );
	
			//Cálculo del VolumenMedido, Boil-off retornado.
			dMeasuredVolume = getMeasuredVolume( header, bundle, lLoadId, dLNGDensity  );
			cargaData.setVolumenMedido( dMeasuredVolume );
			// With type 1, the departure record's stored boil-off density and HHV are used, and
			// they stay 0 if null. Types 2 and 3 compute them from 'B' measurements and write them
			// back. Any other type leaves both at 0.
			if( procesoCargaAfterData.getBoiloffTipo() == 1L ) {
				             
				 if(!procesoCargaAfterData.isNullBoilOffDensidad()) dBoilOffDensity = procesoCargaAfterData.getBoilOffDensidad();
				 if(!procesoCargaAfterData.isNullBoilOffHhv()) dBoilOffHHV = procesoCargaAfterData.getBoilOffHhv();
			     
			} else if ( (procesoCargaAfterData.getBoiloffTipo() == 2L) || ( procesoCargaAfterData.getBoiloffTipo() == 3L ) )  {
				  
				 dBoilOffDensity = calculateDensityHhv( header, bundle, lLoadId, "B", 0 );
			     dBoilOffHHV = calculateDensityHhv( header, bundle, lLoadId, "B", 1 );
			     procesoCargaAfterData.setBoilOffDensidad( dBoilOffDensity );
			     procesoCargaAfterData.setBoilOffHhv( dBoilOffHHV );
			     procesoCargaAfterData.setFecHorActExtended( dtDate );
			     procesoCargaAfterData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			     procesoCargaAfterData.update( header.getConn() );
			}
			 
			// These kelvin values must match the Celsius temperatures chosen in
			// calculateDensityHhv (0.0, 15.0 and 15.5555; 15.5555 + 273.15 ≈ 288.71).
			if( cargaData.getCondicionesRef() == 31L )
			{
				dTempK = 273.15;
			}				
			else if(cargaData.getCondicionesRef() == 32L)
			{
				dTempK = 288.15;
			}
			else
			{
				dTempK = 288.71;
			}
			// Net loaded volume × T_ref/(mean vapour temperature + T_ref) × (mean
			// pressure/10)/101.325 × boil-off HHV. The vapour temperature is added to T_ref as it
			// stands. Example: 100 × 273.15/(0 + 273.15) × (1013.25/10)/101.325 = 100 × HHV.
			dBoilOffReturn = (dVolume*(dTempK/(procesoCargaBeforeData.getMediaTempVapor()+dTempK))*((procesoCargaBeforeData.getMediaPresion()/10)/101.325) * dBoilOffHHV);
	                    
			//Consumos
			 if(!procesoCargaBeforeData.isNullConsumo() && !procesoCargaAfterData.isNullConsumo()) 
			 {
				 // Departure consumption minus arrival consumption, divided by boil-off density
				 // and rounded to 3 decimals. Example: (2000 − 500)/0.75 = 2000.000. If either
				 // record has no consumption, the result stays 0.
				 dLNGVolumeConsumption = Math.round(1000 * ((procesoCargaAfterData.getConsumo() - procesoCargaBeforeData.getConsumo())/dBoilOffDensity))/1000.0;
			 }
	                    
			 // Consumption is rounded to a whole number before multiplying by HHV, and the product
			 // is rounded too. Example: 2000.4 → 2000 × 40 = 80000.
			 dEnergyConsumtion = Math.round( 1.0 * (dBoilOffHHV * (Math.round( 1.0 * dLNGVolumeConsumption)/1.0)))/1.0;
	                    
			cargaData.setBoilOffRetornado( dBoilOffReturn );
			cargaData.setLngConsumido( dLNGVolumeConsumption );
			cargaData.setConsumoEnergia( dEnergyConsumtion );
	
			// Mass = V × ρ_LNG − V × T_ref × P × ρ_boil / ((T_vap + 273.15) × 1013.25), rounded to
			// a whole number. V is rounded to 3 decimals, densities and T_vap to 2, and P to a
			// whole number. Example: V=100, ρ=450, T_ref=273.15, P=1013, T_vap=0 gives 45000 −
			// 99.98 × ρ_boil.
			dMass = Math.round( 1.0 * ((Math.round( 1000 * dVolume )/1000.0*(Math.round( 100 *dLNGDensity )/100.0)) - (Math.round( 1000 * dVolume )/1000.0*dTempK*(Math.round( 1.0 * procesoCargaBeforeData.getMediaPresion() )/1.0)*dBoilOffDensity/((Math.round( 100 *procesoCargaBeforeData.getMediaTempVapor() )/100.0+273.15)*1013.25))))/1.0;
			 
			cargaData.setMasa( dMass );

			// Same shape as the mass formula, with HHVs in place of densities. Change both
			// together.
			dEnergy = Math.round( 1.0 * ((Math.round( 1000 * dVolume )/1000.0*(Math.round( 100 *dLNGDensity )/100.0)*dLNGHHV) - (Math.round( 1000 * dVolume )/1000.0*dTempK*(Math.round( 1.0 * procesoCargaBeforeData.getMediaPresion() )/1.0)*dBoilOffHHV/((Math.round( 100 *procesoCargaBeforeData.getMediaTempVapor() )/100.0+273.15)*1013.25))))/1.0;

			cargaData.setEnergia( dEnergy );
	
			// Cooldown volume × LNG density, rounded to a whole number. It stays 0 when no
			// cooldown is recorded.
			if( !procesoCargaBeforeData.isNullCooldown() ) dCooldownMass = Math.round( 1.0 * (procesoCargaBeforeData.getCooldown() * dLNGDensity) )/1.0;
	
			//Cooldown mass
			procesoCargaBeforeData.setCooldownMasa( dCooldownMass );
			
			//Delivered mass
			dDeliveredMass = Math.round( 10000 * (dMass + dCooldownMass + (dLNGVolumeConsumption * dBoilOffDensity)) )/10000.0;
			// Delivered mass is mass + cooldown mass + consumption × boil-off density, rounded to
			// 4 decimals. Example: 45000 + 300 + 2000 × 0.75 = 46800.
			cargaData.setMasaFinal( dDeliveredMass );
	
			//Delivered energy
			dDeliveredEnergy =	Math.round( 1.0 * (dEnergy + (dLNGHHV * dCooldownMass) + dEnergyConsumtion));
			// Delivered energy is energy + LNG HHV × cooldown mass + consumption energy, rounded
			// to a whole number.
			cargaData.setEnergiaFinal( dDeliveredEnergy );
			
			//El estado de carga pasa de 11 a 12
			if( cargaData.getEstado() == 11L )
				historicLoad( header, bundle, cargaData.getIdCarga(), cargaData.getCodCarga(), 12L, "", 0.0, 0.0, 0L, 0L, 0L, dtDate );
			// A history entry is written only on the move from state 11. State 12 is always set,
			// so a second run recalculates without adding another history row.
			cargaData.setEstado( 12L );
	
			cargaData.setFecHorActExtended( dtDate );
			cargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			// Both records are updated on the request's connection. No commit is issued here.
			cargaData.update( header.getConn() );
	
			procesoCargaBeforeData.setFecHorActExtended( dtDate );
			procesoCargaBeforeData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			procesoCargaBeforeData.update( header.getConn() );
		}
		catch( GcgcCorruptedRegisterException e )
		{
			logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
			// Database and record errors are both reported as BusinessRuleException with code
			// -100.
			throw new BusinessRuleException( ((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L );
		}
		catch( SQLException e )
		{
			logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
			throw new BusinessRuleException(	-100L,
												((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
												e.toString() );
		}
	
	}

	/**
	Metodo que hace el calculo de Densidad y HHV (y otras propiedades según iType) tanto de GNL como Boiloff
	@param szMeasure
	@return double o retorna 0 si no hay elementos en la busqueda de datos

	 Mediciones del vapor de las cuales se obtiene esta información serán aquellas en las que el campo F_LNG_BOIL sea ‘B’.
	 Mediciones del líquido de las cuales se obtiene esta información serán aquellas en las que el campo F_LNG_BOIL sea ‘L’.
	 */	

	public static double calculateDensityHhv(	CenRqHeaderData header,
												ResourceBundle bundle,
												long lLoadId,
												String szMeasure,
												int iType ) throws BusinessRuleException
		{
			// The iType codes used here are 0 for density, 1 for HHV, 2 for Wobbe, 6 for molecular
			// weight, 7 for expansion ratio ('L' only) and 8 for density at reference conditions.
			// Only type 0 with 'L' uses measured conditions; the rest use reference conditions.
			CenshpDatosPi							datosPiData = null;
			CenBdiShpLngBoilOffData					loadData = null;
			Vector 									vListMeasurements = null;
			CenShpLNGBlendData						blendData = null;
			CenShpLNGBlendData						blendDataResult = null;
			CenshpProcesoCarga							procesoCargaData = null;
			CenshpCarga								cargaData = null;
			Log 										logInstance = null;
			Vector 									vListFound = null;
	
			double									dResult = 0;
			
			int	  									iNMed = 0;
			int 									iIdComponent = 0;
	
			logInstance = Log.getInstance();	
			String										szQuery = "";
	
			try 
			{
				
				blendData = new CenShpLNGBlendData();
				
				szQuery = "ID_CARGA = "+lLoadId + "" 
																	+ " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
				if( !vListFound.isEmpty() ) procesoCargaData = (CenshpProcesoCarga)vListFound.elementAt(0);
			
				// The load id is compared as a quoted string against COD_CARGA. Only rows with
				// F_MEDIA = 1 are taken.
				vListMeasurements = CenshpDatosPi.search( header.getConn(), "COD_CARGA = '"+lLoadId+"' AND F_LNG_BOIL = '"+szMeasure+"' AND F_MEDIA = 1", null );	
				iNMed = vListMeasurements.size();
				
				// With no measurements, the result is 0.
				if( iNMed !=0 )
				{
					blendData.setMeasureType( szMeasure );
					
					for( int i =0; i < iNMed; i++ )
					{ 
						datosPiData = (CenshpDatosPi)vListMeasurements.elementAt(i);					
						
						if( datosPiData.getCodComp().equals( "nitrogen" ) )
							iIdComponent = 52;
						else if( datosPiData.getCodComp().equals( "methane" ) )
							iIdComponent = 1;
						else if( datosPiData.getCodComp().equals( "ethane" ) )
							iIdComponent = 2;
						else if( datosPiData.getCodComp().equals( "propane" ) )
							iIdComponent = 3;
						else if( datosPiData.getCodComp().equals( "n_butane" ) )
							iIdComponent = 4;
						else if( datosPiData.getCodComp().equals( "i_butane" ) )
							iIdComponent = 5;
						else if( datosPiData.getCodComp().equals( "n_pentane" ) )
							iIdComponent = 6;
						else if( datosPiData.getCodComp().equals( "i_pentane" ) )
							iIdComponent = 7;
						else if( datosPiData.getCodComp().equals( "hexane" ) )
							iIdComponent = 9;
						else if( datosPiData.getCodComp().equals( "carbon_dioxide" ) )
							iIdComponent = 54;	
	
						// Values are percentages turned into fractions, e.g. 92.5 → 0.925.
						blendData.setComponent( iIdComponent, datosPiData.getValor()/100 );
					}
	
									
					if( iType == 0 && szMeasure.equals( "L" ))
					{
						blendData.setPressure( procesoCargaData.getMediaPresion()/10 );
						blendData.setTemperature( procesoCargaData.getMediaTempLiquido() );
						dResult = CenShpLNGCalculationHelper.calculateLNGBlendDensity( blendData );
						
					}
					else
					{
						cargaData = CenshpCarga.read( header.getConn(), lLoadId );
						// Reference temperature in °C, kept in step with the kelvin values in
						// calculateFinalResults.
						if( cargaData.getCondicionesRef() == 31 )
							blendData.setTemperature( 0.0 );
						else if( cargaData.getCondicionesRef() == 32 )
							blendData.setTemperature( 15.0 );
						else
							blendData.setTemperature( 15.5555 );
							
							// Standard atmosphere, 101.325 kPa.
							blendData.setPressure( 101.325 );
							blendDataResult = CenShpLNGCalculationHelper.calculateLNGBlendProperties( header, blendData);
	
							// Type checks come before measure checks. Any 'L' request other than
							// types 2, 6, 7 and 8 returns mass PCS, type 1 included. A 'B' request
							// with another type leaves 0.
							if( blendDataResult!=null && iType == 2 )
								dResult = blendDataResult.getSupWobbeIndex();
	
							else if( blendDataResult!=null && iType ==6 )
								dResult = blendDataResult.getMolecularWeight();
							
							else if( iType == 7 && szMeasure.toUpperCase().equals("L") )
							{
								double densityCondRef = blendDataResult.getCondRefDensity();
	
								blendData.setPressure( procesoCargaData.getMediaPresion() );
								blendData.setTemperature( procesoCargaData.getMediaTempLiquido() );
								double densityLNG= CenShpLNGCalculationHelper.calculateLNGBlendDensity( blendData );
	
								// Ratio of density at measured conditions to density at reference
								// conditions. Example: 450 / 0.75 = 600.
								dResult = densityLNG/densityCondRef;
	
							}
							else if( blendDataResult != null && iType == 8 )
								dResult = blendDataResult.getCondRefDensity();
														
							else if( blendDataResult!=null && szMeasure.equals( "L" ) )
								dResult = blendDataResult.getMassPCS();
	
							else if( blendDataResult!=null && szMeasure.equals( "B" ) && iType == 1)
								dResult = blendDataResult.getVolumPCS();
	
							else if( blendDataResult!=null && szMeasure.equals( "B" ) && iType == 0)
							{
								dResult = blendDataResult.getRealDensity();
							}
						 
					}
					
				}
	
				// Every result is rounded to 4 decimals, e.g. 448.123456 → 448.1235.
				dResult = Math.round( 10000 * dResult )/10000.0;
				return dResult;
	
			}
			catch( SQLException e )
			{
				logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
				throw new BusinessRuleException(	-100L,
													((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
													e.toString() );
			}
	
		}

	/**
	 * Returns the reading × whole hours between arrival and departure measurements / LNG density.
	 * Example: 900 × 10 / 450 = 20.
	 */
	public static double getMeasuredVolume( 	CenRqHeaderData header,
												ResourceBundle bundle,
												long lLoadId,
												double dLNGDensity ) throws BusinessRuleException
		{
			CenshpEstados										estadosData = null;
	
			CenBdiMeasureReadingsValuesData					valueData = null;
			CenBdiMeasureReadingsRequestData				requestData = null;
			Vector 											vListMeasurements = null;
			CenshpProcesoCarga									procesoCargaBeforeData = null;
			CenshpProcesoCarga									procesoCargaAfterData = null;
			Log 												logInstance = null;
			Vector 											vListFound = null;
	
			double											dResult = 0;
			int 											iNMed = 0;
	
			long 											lTypeUbication = 0;
			long											lCodParam = 0;
			long											lCodPeriod = 0;
			long											lTypeMeasure = 0;
			String                                          szCodUbication = "";
	
			String											szQuery = "";
	
			ArrayList 										aListMed = new ArrayList();
			ArrayList										aListRequest = new ArrayList();
			ArrayList										aListResults = new ArrayList();
			
			int                                             iNumMed = 0;
	
			String											szValor = "";
			long 											lCodMed = 0;
			long 											lTime = 0;
	
			requestData = new CenBdiMeasureReadingsRequestData();
	
			logInstance = Log.getInstance();	
	
	
			try 
			{
				// Rows 100 to 104 hold the location code, location type, parameter, period and
				// measure type that select the measure. Any row that is absent leaves "" or 0.
				estadosData = CenshpEstados.read( header.getConn(), 100L );
				if( estadosData != null )
					szCodUbication = estadosData.getCodEstado();
	
	
				estadosData = CenshpEstados.read( header.getConn(), 101L );
				if( estadosData != null )
					lTypeUbication = (new Long( estadosData.getCodEstado() )).longValue();
	
	
				estadosData = CenshpEstados.read( header.getConn(), 102L );
				if( estadosData != null )
					lCodParam = (new Long( estadosData.getCodEstado() )).longValue();
	
				estadosData = CenshpEstados.read( header.getConn(), 103L );
				if( estadosData != null )
					lCodPeriod = (new Long( estadosData.getCodEstado() )).longValue();
	
				estadosData = CenshpEstados.read( header.getConn(), 104L );
				if( estadosData != null )
					lTypeMeasure = (new Long( estadosData.getCodEstado() )).longValue();
	
				szQuery = "SELECT COD_MEDIDA FROM "
							+ "CENBDM_V_MEDIDAS "
							+ "WHERE COD_UBICACION = '" + szCodUbication + "' "
							+ "AND COD_TIPO_UBICACION = " + lTypeUbication + " "
							+ "AND COD_PARAM = " + lCodParam + " "
							+ "AND COD_TIPO_MEDIDA = " + lTypeMeasure + " "
							+ "AND COD_PERIODO = " + lCodPeriod + " ";
	
				aListMed = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );					
				iNumMed = aListMed.size();
	
				// Each row overwrites lCodMed, so only the last code is used. With no rows it
				// stays 0.
				for(int i = 0; i < iNumMed; i++)
				{
					RegOutBD reg = (RegOutBD)aListMed.get(i);
					szValor = reg.getString();
					lCodMed = (new Long(szValor)).longValue();				
				}
	
	
				
				szQuery = "ID_CARGA = "+lLoadId + ""
																				+ " AND F_AD = 'A'";
				vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );
				if( !vListFound.isEmpty() ) procesoCargaBeforeData = (CenshpProcesoCarga)vListFound.elementAt(0);
				
				szQuery = "ID_CARGA = "+lLoadId + ""
																				+ " AND F_AD = 'D'";
				vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "" );													
				if( !vListFound.isEmpty() ) procesoCargaAfterData = (CenshpProcesoCarga)vListFound.elementAt(0);
								
				//Horas transcurridas entre las mediciones de atraque y desatraque
				lTime = ((procesoCargaAfterData.getFechaMediciones().getTime() - procesoCargaBeforeData.getFechaMediciones().getTime())/3600000);
				requestData.setMeasureCode( lCodMed );
				requestData.setNumPeriod( lCodPeriod );
				requestData.setIniDate( new Timestamp( procesoCargaBeforeData.getFechaMediciones().getTime() ) );
				requestData.setEndDate( new Timestamp( procesoCargaAfterData.getFechaMediciones().getTime() ) );					
				aListRequest.add( requestData );											
	
	
				aListResults = CenBdiMeasureReadingsHelper.getMeasurementReadings( header, aListRequest );
				int z = 0;
				// Only the last returned reading is kept.
				for(z = 0; z < aListResults.size(); z++)
					valueData = (CenBdiMeasureReadingsValuesData)aListResults.get(z);
				
				// A zero density is replaced by 1 so the division below always has a non-zero
				// divisor.
				if(Double.compare(dLNGDensity, 0) == 0 ) dLNGDensity = 1;
				if(valueData == null) dResult = 0;
				else 
					dResult = valueData.getValue()*((Math.round(1000000*lTime))/1000000)/dLNGDensity;
					
				
				return dResult;
			}
			catch( SQLException e )
			{
				logInstance.error( new StringBuilder().append("[").append((new Timestamp(System.currentTimeMillis())).toString()).append("]: Error [" ).append(e.toString()).append("]").toString() );
				throw new BusinessRuleException(	-100L,
													((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
													e.toString() );
			}
		}

}
