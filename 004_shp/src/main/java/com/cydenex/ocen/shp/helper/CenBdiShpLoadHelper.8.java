package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.servlets.CenBdiShpAdjustResultDOMImpl;
import com.cydenex.ocen.shp.servlets.ICenBdiShpAdjustResult;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers for the shipping load adjustment. They recalculate the load's derived quantities,
 * record each changed value as a historic row, and build the adjust reply.
 */
public class CenBdiShpLoadHelper
{

	/**
	 * adjustFinalResults
	 * <p>
	 * The function  adjust the values that depends on the measured values of temperature and pressure at the storage tanks
	 *
	 * @param header CenRqHeaderData e Header del mensaje
	 * @param bundle ResourceBundle Tratamiento del idioma
	 * @param lLoadId long Identificador de la carga
	 * @param dtDate Date Fecha de actualizacion
	 * @param step long Paso a partir del cual se ajustan los datos
	 * @param lIdAdjust long Numero de ajuste de datos.
	 */
	public static void adjustFinalResults ( CenRqHeaderData header, ResourceBundle bundle, long	lLoadId, Date dtDate, long step, long lIdAdjust ) throws BusinessRuleException
	{
		CenshpCarga 						cargaData 	= null;
		CenshpProcesoCarga 			procesoCargaBeforeData = null;
		CenshpProcesoCarga 			procesoCargaAfterData = null;
		CenshpEstados 					statusData = new CenshpEstados();
		Log												logInstance = null;
		String 										szQuery	 = "";
		String 										szVolume =	"";
		int												iNumSum = 0;
		ArrayList								aSumVolumen = new ArrayList();
		double									dVolume = 0;
		double									dLNGDensity = 0;
		double									dLNGHHV = 0;
		double									dBoomOffDensity = 0;
		double									dBoomOffHHV = 0;
		double									dMeasuredVolume = 0;
		double									dBoilOffReturn = 0;
		double									dBoilOffConsumtion = 0;
		double									dEnergyConsumtion = 0;
		double									dVesselFurnace = 0;
		double									dMass = 0;
		double									dEnergy = 0;
		double									dTempK	= 0;
		double									dLNGVolumeConsumption = 0;
 		double									dWobbe = 0;
		double									dLNGVolConsumption = 0;
		double									dCooldownMass = 0;
		double									dDeliveredMass = 0;
		double									dDeliveredEnergy = 0;
	Vector vListFound = null;

		logInstance = Log.getInstance();

		// The steps are cumulative. A lower step reruns every later block, and a step of 11 or
		// more runs none of them. Energy consumption, delivered mass and delivered energy after
		// the step blocks are always recomputed. Each recalculated field is compared with the
		// stored one at the rounding shown. Only a difference writes a historic row with the old
		// and new values, and only then is the new value set.
		try {

			// Retrieves the Load information
			cargaData = CenshpCarga.read( header.getConn(), lLoadId );


				///////////////////////////////////////////
			//
			//                   STEP
			//
			////////////////////////////////////////////
			/*Para hacer comprobaciones anteriores al step 9*/
			if ( step < 9L )
			{
				//para comprobar la suma del volumen de tanques con el volumen total de la carga
				szQuery = "SELECT SUM (VOLUMEN_CARGADO) FROM (" +
					"SELECT ID_TANQUE, SUM ( VOLUMEN_FINAL * ( DECODE ( F_AD , 'D' , 1 , -1 ) ) )" +
					" AS VOLUMEN_CARGADO " +
					" FROM CENSHP_CARGA_TANQUE " +
					" WHERE ID_CARGA = '" + cargaData.getIdCarga() + "'" +
					" GROUP BY ID_TANQUE) ";


				//se ejecuta la sentencia creada anteriormente
				aSumVolumen = DynamicQueryObject.executeTempSentence( header.getConn(), szQuery, false );

				// The query is a single aggregate, so at most one row comes back, and the loop
				// keeps the last value. Per tank, rows flagged 'D' add their final volume and all
				// other rows subtract it, and the tank totals are then summed.
				iNumSum = aSumVolumen.size();
				for ( int i = 0; i < iNumSum; i++ )
				{
					RegOutBD reg = (RegOutBD) aSumVolumen.get( i );
					szVolume = reg.getString();
					dVolume = ( new Double( szVolume ) ).doubleValue();
				}


				//Se comprueba si hay que ajustar el campo volumen
				if ( Double.compare( Math.round( 10000 * cargaData.getVolumen() )/10000.0,
											     Math.round( 10000 * dVolume )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 59L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getVolumen() )/10000.0,
						Math.round( 10000 * dVolume )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna a volumen el nuevo el valor
					cargaData.setVolumen( dVolume );
				}
			}

			/*Para recuperar los datos de proceso anteriores y posteriores a la descarga*/
			/*Compartidos por todos los calculos de los step*/

	 	 //PARA CARGAR LOS DATOS A NIVEL DE PROCESO DE CARGA ANTERIORES A LA DESCARGA DE TANQUES DE NAVES
		szQuery = "ID_CARGA = " + lLoadId + "" +
							 " AND F_AD = 'A'";
		// Rows flagged 'A' hold the before-unload process data. If several match, only the first
		// returned is used.
		vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "");
		if ( !vListFound.isEmpty() ) {
			procesoCargaBeforeData = (CenshpProcesoCarga) vListFound.elementAt( 0 );
		}

		//PARA CARGAR LOS DATOS A NIVEL DE PROCESO DE CARGA POSTERIORES A LA DESCARGA DE TANQUES DE NAVES
		szQuery = "ID_CARGA = " + lLoadId + "" +
								 " AND F_AD = 'D'";
		// Rows flagged 'D' hold the after-unload process data, and only the first match is used.
		vListFound = CenshpProcesoCarga.search( header.getConn(), szQuery, "");
		if ( !vListFound.isEmpty() ) {
			procesoCargaAfterData = (CenshpProcesoCarga) vListFound.elementAt( 0 );
		}


			//PASO 10
			if ( step < 10L )
			{
				//Se calcula la densidad del LNG transportado (LNG DENSITY)
				dLNGDensity = calculateDensityHhv (header, bundle, lLoadId, "L", 0 );

				//Se calcula el poder calorifico superior del LNG transportado (LNG HHV)
				dLNGHHV = calculateDensityHhv (header, bundle, lLoadId, "L", 1 );


				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getLngDensidad() )/10000.0,
						Math.round( 10000 * dLNGDensity )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 66L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getLngDensidad() )/10000.0,
							Math.round( 10000 * dLNGDensity )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setLngDensidad( dLNGDensity );
				}

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getLngHhv() )/10000.0,
						Math.round( 10000 * dLNGHHV )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 67L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getLngHhv() )/10000.0,
							Math.round( 10000 * dLNGHHV )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setLngHhv( dLNGHHV );
				}



				//Se calcula el volumen medido MEASURED VOLUME
				dMeasuredVolume = getMeasuredVolume( header, bundle, lLoadId, dLNGDensity );

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getVolumenMedido() )/10000.0,
						Math.round( 10000 * dMeasuredVolume )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 60L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getVolumenMedido() )/10000.0,
							Math.round( 10000 * dMeasuredVolume )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setVolumenMedido( dMeasuredVolume );
				}


				//Se comprueba que densidad boil off se utiliza si la del hito de proceso o la calculada
				if ( procesoCargaAfterData.getBoiloffTipo() == 1L )
				{
					//Si es del hito posterior a la descarga y al volver al tanque de navedel proceso
					if ( !procesoCargaAfterData.isNullBoilOffDensidad() ) {
						// Boil-off type 1 takes the values stored on the after-unload row. No
						// historic rows are written and the row is not saved here. A null field
						// leaves the value at 0.
						dBoomOffDensity = procesoCargaAfterData.getBoilOffDensidad();
					}
					if ( !procesoCargaAfterData.isNullBoilOffHhv() ) {
						dBoomOffHHV = procesoCargaAfterData.getBoilOffHhv();
					}
				}
				else if ( (procesoCargaAfterData.getBoiloffTipo() == 2L ) ||
					( procesoCargaAfterData.getBoiloffTipo() == 3L ))
				{

					//Se calcula la densidad de la boil off
					dBoomOffDensity = calculateDensityHhv( header, bundle, lLoadId, "B", 0 );

					//Se calcula el poder calorifico superior de la boil off
					dBoomOffHHV = calculateDensityHhv( header, bundle, lLoadId, "B", 1 );

					//Se comprueba si hay que ajustar el campo
					if ( Double.compare( Math.round( 10000 * procesoCargaAfterData.getBoilOffDensidad() )/10000.0,
							Math.round( 10000 * dBoomOffDensity )/10000.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 62L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 10000 * procesoCargaAfterData.getBoilOffDensidad( ) )/10000.0,
								Math.round( 10000 * dBoomOffDensity )/10000.0, 0, 0, lIdAdjust, dtDate );

						//se asigna el nuevo valor
						procesoCargaAfterData.setBoilOffDensidad( dBoomOffDensity );
					}


					//Se comprueba si hay que ajustar el campo
					if ( Double.compare( Math.round( 10000 * procesoCargaAfterData.getBoilOffHhv() )/10000.0,
							Math.round( 10000 * dBoomOffHHV )/10000.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 61L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 10000 * procesoCargaAfterData.getBoilOffHhv( ) )/10000.0,
								Math.round( 10000 * dBoomOffHHV )/10000.0, 0, 0, lIdAdjust, dtDate );

						//se asigna el nuevo valor
						procesoCargaAfterData.setBoilOffHhv( dBoomOffHHV );

					}

					//Se guardan las modificaciones en la entidad
					procesoCargaAfterData.setFecHorActExtended ( dtDate );
					// Only the type 2 and 3 branch saves the after-unload row. The same user id
					// and date are stamped on every entity this method saves.
					procesoCargaAfterData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
					procesoCargaAfterData.update( header.getConn() );

				}


				//Se calcula el BOIL OFF RETURNED
				dBoilOffReturn = ( Math.round( 10000 * cargaData.getVolumen() ) /10000.0 ) *
							 (273.15 / ( 273.15 + procesoCargaBeforeData.getMediaTempVapor() ) ) * ( ( procesoCargaBeforeData.getMediaPresion() / 10 ) / 101.325 ) *
							 dBoomOffHHV ;

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getBoilOffRetornado() )/10000.0,
						Math.round( 10000 * dBoilOffReturn )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 63L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getBoilOffRetornado( ) )/10000.0,
							Math.round( 10000 * dBoilOffReturn )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setBoilOffRetornado( dBoilOffReturn );
				}

				//Se  calcula el WOBBE
				dWobbe = calculateDensityHhv ( header, bundle, lLoadId, "L", 2 );

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 10000 * cargaData.getWobbe() )/10000.0,
						Math.round( 10000 * dWobbe )/10000.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 79L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 10000 * cargaData.getWobbe( ) )/10000.0,
							Math.round( 10000 * dWobbe )/10000.0, 0, 0, lIdAdjust, dtDate );

					//se asigna el nuevo valor
					cargaData.setWobbe( dWobbe );
				}
			}//FIN PASO 10

			//PASO 11
			if ( step < 11L )
			{
				//Calc LNG Volume Consumption (Boil Off Correction)
				if ( ( !procesoCargaBeforeData.isNullConsumo() ) && (!procesoCargaAfterData.isNullConsumo() ) )
				{
					// Uses the boil-off density that step 10 may just have recalculated, so step
					// 10 must run before this block. The result is rounded to 3 decimals. Example:
					// (5000 - 2000) / 0.7 = 4285.714.
					dLNGVolumeConsumption = Math.round( 1000 * ( ( procesoCargaAfterData.getConsumo() - procesoCargaBeforeData.getConsumo() ) /
																procesoCargaAfterData.getBoilOffDensidad() ) ) / 1000.0;

					//Se comprueba si hay que ajustar el campo
					if ( Double.compare( Math.round( 10000 * cargaData.getLngConsumido() )/10000.0,
							Math.round( 10000 * dLNGVolumeConsumption )/10000.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 64L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 10000 * cargaData.getLngConsumido( ) )/10000.0,
								Math.round( 10000 * dLNGVolumeConsumption )/10000.0, 0, 0, lIdAdjust, dtDate);

						//se asigna el nuevo valor
						cargaData.setLngConsumido( dLNGVolumeConsumption );
					}
				}

				//Se comprueba si hay que ajustar el campo
				if ( !procesoCargaBeforeData.isNullCooldown() )
				{
					// Uses the LNG density as possibly just updated in step 10, and rounds to a
					// whole number. Example: 100 * 450.3 = 45030. Only this block changes the
					// cooldown mass, and the before-unload row saved at the end keeps it.
					dCooldownMass = Math.round( 1 * ( procesoCargaBeforeData.getCooldown() * cargaData.getLngDensidad() ) ) / 1.0;

					// The comparison here is on whole numbers, not the 4 decimals used for most
					// other fields.
					if ( Double.compare( Math.round( 1 * procesoCargaBeforeData.getCooldownMasa() )/1.0,
							Math.round( 1 * dCooldownMass )/1.0 ) != 0 )
					{
						// READS THE CARGA STATUS
						statusData = CenshpEstados.read( header.getConn(), 241L );

						// INSERTS THE HISTORIC CARGA REGISTER
						historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
								statusData.getDesEstado(), Math.round( 1 * procesoCargaBeforeData.getCooldownMasa( ) )/1.0,
								Math.round( 1 * dCooldownMass )/1.0, 0, 0, lIdAdjust, dtDate);

						//se asigna el nuevo valor
						procesoCargaBeforeData.setCooldownMasa( dCooldownMass );
					}
				}

				//Calculations for mass and energy, depending on
				//the reference condition of the load
				if ( cargaData.getCondicionesRef() == 31L )
				{
					// The reference condition only picks the standard temperature in kelvin:
					// 273.15 K is 0 °C.
					dTempK =  273.15;
				}
				else if ( cargaData.getCondicionesRef() == 32L )
				{
					// 288.15 K is 15 °C.
					dTempK = 288.15;
				}
				else
				{
					// Any other reference code falls back to 288.71 K, which is 60 °F.
					dTempK = 288.71;
				}

				//Calculate Mass
				dMass = Math.round( 1 * ( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * ( Math.round( 100 * cargaData.getLngDensidad() ) / 100.0 )) -
								( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * dTempK * ( Math.round( 1 * procesoCargaBeforeData.getMediaPresion() ) / 1.0 ) *
								procesoCargaAfterData.getBoilOffDensidad() ) / ( ( Math.round( 100 * procesoCargaBeforeData.getMediaTempVapor() ) / 100.0 + 273.15 ) * 1013.25 ) ) ) )/1.0;

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 1 * cargaData.getMasa() )/1.0,
													 Math.round(1 * dMass )/1.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 68L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 1 * cargaData.getMasa( ) )/1.0,
							Math.round( 1 * dMass )/1.0, 0, 0, lIdAdjust, dtDate);

					//se asigna el nuevo valor
					cargaData.setMasa( Math.round( 1 * dMass )/1.0 );
				}

				//Calculate Energy
				dEnergy = Math.round( 1 * ( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * ( Math.round( 100 * cargaData.getLngDensidad() ) / 100.0 ) * cargaData.getLngHhv() ) -
									( ( Math.round( 1000 * cargaData.getVolumen() ) / 1000.0 * dTempK * ( Math.round( 1 * procesoCargaBeforeData.getMediaPresion() ) / 1.0 ) *
									procesoCargaAfterData.getBoilOffHhv() ) / ( ( Math.round( 100 * procesoCargaBeforeData.getMediaTempVapor() ) / 100.0  + 273.15 ) * 1013.25) ) ) )/1.0;

				//Se comprueba si hay que ajustar el campo
				if ( Double.compare( Math.round( 1 * cargaData.getEnergia() )/1.0,
							Math.round( 1 * dEnergy )/1.0 ) != 0 )
				{
					// READS THE CARGA STATUS
					statusData = CenshpEstados.read( header.getConn(), 69L );

					// INSERTS THE HISTORIC CARGA REGISTER
					historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
							statusData.getDesEstado(), Math.round( 1 * cargaData.getEnergia( ) )/1.0,
							Math.round( 1 * dEnergy )/1.0, 0, 0, lIdAdjust, dtDate);

					//se asigna el nuevo valor
					cargaData.setEnergia( Math.round( 1 * dEnergy )/1.0 );
				}
			}//FIN PASO 11

			//Calculate Energy Consumption
			dEnergyConsumtion = Math.round( 1 * ( ( procesoCargaAfterData.getBoilOffHhv() *
												( Math.round( 1 * cargaData.getLngConsumido() )/1.0 ) ) ) ) / 1.0;

			//Se comprueba si hay que ajustar el campo
			if ( Double.compare( Math.round(10000 * cargaData.getConsumoEnergia() )/10000.0,
													 Math.round(10000 * dEnergyConsumtion )/10000.0 ) != 0 )
			{
				// READS THE CARGA STATUS
				statusData = CenshpEstados.read( header.getConn(), 65L );

				// INSERTS THE HISTORIC CARGA REGISTER
				historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getConsumoEnergia( ) )/10000.0,
						Math.round( 10000 * dEnergyConsumtion )/10000.0, 0, 0, lIdAdjust, dtDate);

				//se asigna el nuevo valor
				cargaData.setConsumoEnergia( dEnergyConsumtion);
			}



			//Calculate Delivered Mass(after cargo operations)
			dDeliveredMass = Math.round( 10000 * ( cargaData.getMasa() + procesoCargaBeforeData.getCooldownMasa() +
							( cargaData.getLngConsumido() * procesoCargaAfterData.getBoilOffDensidad() ) ) ) / 10000.0;

			//Se comprueba si hay que ajustar el campo
			if ( Double.compare( Math.round( 10000 * cargaData.getMasaFinal() )/10000.0,
												   Math.round( 10000 * dDeliveredMass )/10000.0 ) != 0 )
			{
				// READS THE CARGA STATUS
				statusData = CenshpEstados.read( header.getConn(), 242L );

				// INSERTS THE HISTORIC CARGA REGISTER
				historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getMasaFinal( ) )/10000.0,
						Math.round( 10000 * dDeliveredMass )/10000.0, 0, 0, lIdAdjust, dtDate);

				//se asigna el nuevo valor
				cargaData.setMasaFinal( dDeliveredMass );
			}



			//Calculate Delivered Energy(after cargo operations)
			dDeliveredEnergy = Math.round( 1 * ( cargaData.getEnergia() + ( cargaData.getLngHhv() * procesoCargaBeforeData.getCooldownMasa() ) +
							cargaData.getConsumoEnergia() ) )/1.0;
			//Se comprueba si hay que ajustar el campo
			if ( Double.compare( Math.round( 10000 * cargaData.getEnergiaFinal() )/10000.0,
												   Math.round( 10000 * dDeliveredEnergy )/10000.0) != 0 )
			{
				// READS THE CARGA STATUS
				statusData = CenshpEstados.read( header.getConn(), 243L );

				// INSERTS THE HISTORIC CARGA REGISTER
				historicLoad( header, bundle, lLoadId, cargaData.getCodCarga(), cargaData.getEstado(),
						statusData.getDesEstado(), Math.round( 10000 * cargaData.getEnergiaFinal( ) )/10000.0,
						Math.round( 10000 * dDeliveredEnergy )/10000.0, 0, 0, lIdAdjust, dtDate);

				//se asigna el nuevo valor
				cargaData.setEnergiaFinal( dDeliveredEnergy );
			}

			/**
			 * Se guardan las modificaciones del proceso anterior a la descarga
			 * */
			procesoCargaBeforeData.setFecHorActExtended( dtDate );
			// The before-unload row is saved on every call, whatever the step, because the
			// delivered totals above read its cooldown mass.
			procesoCargaBeforeData.setCodUsuarioAct( Long.toString ( header.getUser().getId() ));
			procesoCargaBeforeData.update( header.getConn() );

			/**
			 * Se actualiza el estado de la carga
			 * */
			cargaData.setEstado( 12L );
			// The status changes only after all historic rows are written, so those rows carry the
			// status the load had before this adjustment.
			cargaData.setFecHorActExtended ( dtDate );
			cargaData.setCodUsuarioAct( Long.toString( header.getUser().getId() ) );
			cargaData.update( header.getConn() );
		}
		catch ( GcgcCorruptedRegisterException e )
		{
			// Corrupted-register errors become a business error with code -100 and a localized
			// message. The bundle must be a CenShpResourceBundle, or the cast throws.
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( ( (CenShpResourceBundle) bundle ).getString ( "CorruptedData" ), -100L );
		}
		catch ( SQLException e )
		{
			// Database errors also map to code -100, and the driver message is passed along as
			// detail.
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( -100L, ( (CenShpResourceBundle) bundle ).getString( "ErrorWhileOperatingDatabase" ),
                                         e.toString() );
		}
	}



	/**
	 *fillAdjust
	 * <p>
	 * Function that fills the CenBdiShpAdjustResultDOMImpl that will be the message that will be returned
	 * as a result to the invocation of the shipping load adjust function
	 *
	 * @param header CenRqHeaderData e Header del mensaje
	 * @param bundle ResourceBundle Tratamiento del idioma
	 * @param adjustData CenBdiShpAdjustData Datos de la peticion de ajuste
	 * @param lIdAdjust long Numero de ajuste de datos.
	 * @exception BusinessRuleException
	 * @exception InvalidResult
	 * @return <code>CenBdiShpAdjustResultDOMImpl<code>
	 */
	public static CenBdiShpAdjustResultDOMImpl fillAdjust ( CenRqHeaderData	header,
		ResourceBundle												bundle,
		CenBdiShpAdjustData											adjustData,
		long																						lIdAdjust ) throws BusinessRuleException, InvalidResult
	{
		CenshpCarga	cargaData 	= null;
		CenBdiShpAdjustResultDOMImpl rs	= null;
		ICenBdiShpAdjustResult.CONTROL controlData	= null;
		Log												logInstance = null;

		logInstance = Log.getInstance();

		rs = new CenBdiShpAdjustResultDOMImpl();
		controlData = new ICenBdiShpAdjustResult.CONTROL();

		logInstance.trace( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Comienzo del m\u00e9todo fillAdjust" );

		try
		{
			// Retrieves the Load information
			cargaData = CenshpCarga.read( header.getConn(), adjustData.getIdLoad() );
			// An unknown load id is reported with the load code from the request, not the id, and
			// with code 100.
			if ( cargaData == null )
			{
				Object[] registerNotFound_arg = {"LOAD: " + adjustData.getCodLoad() + ""};
				throw new BusinessRuleException( ( (CenShpResourceBundle) bundle ).getString( "RegisterNotFound", registerNotFound_arg ), 100L );
			}

			// The reply carries the requested step, the stored optimistic lock of the load and the
			// adjust number. A later request can then resume from that step against the same
			// version of the load.
			controlData.setSTEP( Long.toString ( adjustData.getStep() ) );
			controlData.setOPTIMISTLOCK(	Long.toString( cargaData.getOptimistLock() ) );
			controlData.setIDADJUST(	Long.toString( lIdAdjust ) );

			// Filling <CONTROL>
			rs.setCONTROL( controlData );

			return ( rs );
		}
		catch ( InvalidResult e )
		{
			// An invalid result while building the reply is reported as a malformed request with
			// code -100.
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( -100L, ( (CenShpResourceBundle) bundle ).getString( "InvalidRequestXMLFormat" ),
                                         e.toString() );
		}
		catch ( SQLException e )
		{
			logInstance.error( "[" + new Timestamp( System.currentTimeMillis() ).toString() + "]: Error [" + e.toString() + "]" );
			throw new BusinessRuleException( -100L, ( (CenShpResourceBundle) bundle ).getString( "ErrorWhileOperatingDatabase" ),
                                         e.toString() );
		}
		catch ( BusinessRuleException e )
		{
			// Business errors, including the not-found case above, pass through unchanged with
			// their own code instead of being wrapped as -100.
			throw e;
		}
	}


}
