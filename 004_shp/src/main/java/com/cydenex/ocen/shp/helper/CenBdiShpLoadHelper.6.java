package com.cydenex.ocen.shp.helper;
import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpCargaMedidor;
import com.cydenex.ocen.shp.persistence.CenshpCargaTanque;
import com.cydenex.ocen.shp.persistence.CenshpDatosPi;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoCargas;
import com.cydenex.ocen.shp.persistence.CenshpProcesoCarga;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioCarga;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenBdiShpLoadHelper {

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, for example
	 * O'Neil becomes O''Neil. A null value becomes the text "null".
	 */
	private static String quoteLiteral(String value) {
		String text = String.valueOf(value);
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

	public static void delLoad(
		CenRqHeaderData header,
		ResourceBundle bundle,
		long 		lLoadId
	)	throws BusinessRuleException {


		CenshpCarga 			cargaData 		= null;
		CenshpCargaTanque 		cargaTanqueData	= null;
		CenshpCargaMedidor 		cargaMedData	= null;
		CenshpProcesoCarga		procesoCargaData= null;
		CenshpDatosPi			dataPiData		= null;
		CenshpHistoricoCargas	historicCargaData = null;
		CenshpPropietarioCarga	propietCargaData = null;



		Vector vListCargaTanques 	= null;
		Vector vListCargaMedidores	= null;
		Vector vListProcesoCarga	= null;
		Vector vListDataPi			= null;
		Vector vListHistoricCarga	= null;
		Vector vListPropietCarga	= null;
	
		int iNTanks = 0;
		int iNMed	= 0;
		int iNProccess = 0;
		int iNDataPi   = 0;
		int iNHistoric = 0;
		int iNPropiet  = 0;


		Date dtDate = new Date(System.currentTimeMillis());
		Log logInstance = null;
		logInstance = Log.getInstance();
		try	{
			// The state check must come before any delete, so a blocked load keeps all of its
			// dependent rows.
			cargaData = CenshpCarga.read(header.getConn(), lLoadId);
			// A load in state 13 cannot be deleted
			if(cargaData.getEstado()==13L)
					throw new BusinessRuleException(
		((CenShpResourceBundle)bundle).getString("LoadNotDelete"),
		100L);
			// Dependent rows of the load are deleted first and the load row last. A search that
			// finds nothing just skips that table.
			vListProcesoCarga = CenshpProcesoCarga.search(
					header.getConn(),
					"ID_CARGA = '" + lLoadId + "'",
					null);
			iNProccess = vListProcesoCarga.size();
			if(iNProccess!=0)	{
				for(int x=0;x<iNProccess;x++)	{
					procesoCargaData = (CenshpProcesoCarga)vListProcesoCarga.elementAt(x);
					procesoCargaData.delete(header.getConn());
				}
			}
			vListCargaTanques = CenshpCargaTanque.search(
				header.getConn(),
				"ID_CARGA = '" + lLoadId + "'",
				null );
			iNTanks = vListCargaTanques.size();
			if(iNTanks!=0)	{
				for(int y=0;y<iNTanks;y++)	{
					cargaTanqueData = (CenshpCargaTanque)vListCargaTanques.elementAt(y);
					cargaTanqueData.delete(header.getConn());
				}
			}

			vListCargaMedidores	= CenshpCargaMedidor.search(
					header.getConn(),
					"ID_CARGA = '" + lLoadId + "'",
					null);
			iNMed = vListCargaMedidores.size();
			if(iNMed!=0)	{
				for(int z=0;z<iNMed;z++)	{
					cargaMedData = (CenshpCargaMedidor)vListCargaMedidores.elementAt(z);
					cargaMedData.delete(header.getConn());
				}
			}

			vListHistoricCarga	= CenshpHistoricoCargas.search(
				header.getConn(),
				"ID_CARGA = '" + lLoadId + "'",
				null);
			iNHistoric = vListHistoricCarga.size();
			if(iNHistoric!=0)	{
				for(int w=0;w<iNHistoric;w++)	{
					historicCargaData = (CenshpHistoricoCargas)vListHistoricCarga.elementAt(w);
					historicCargaData.delete(header.getConn());
				}
			}

			vListDataPi	= CenshpDatosPi.search(
				header.getConn(),
				"ID_CARGA = '" + lLoadId + "'",
				null);
			iNDataPi = vListDataPi.size();
			if(iNDataPi!=0)	{
				for(int z=0;z<iNDataPi;z++)	{
					dataPiData = (CenshpDatosPi)vListDataPi.elementAt(z);
					dataPiData.delete(header.getConn());
				}
			}

			vListPropietCarga = CenshpPropietarioCarga.search(
				header.getConn(),
				"ID_CARGA = '" + lLoadId + "'",
				null);

			iNPropiet = vListPropietCarga.size();
			if(iNPropiet!=0)	{
				for(int z=0;z<iNPropiet;z++)	{
					propietCargaData = (CenshpPropietarioCarga)vListPropietCarga.elementAt(z);
					propietCargaData.delete(header.getConn());
				}
			}

			cargaData.delete(header.getConn());

		}
		catch (GcgcCorruptedRegisterException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100);
		}
		catch (SQLException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		}
		catch (BusinessRuleException e)	{
			throw e;
		}

	}

	public static void managementLngBoilOff (

		CenRqHeaderData 		header, 
		ResourceBundle 			bundle, 
		ArrayList 				aListData,
		long                    lTypeBoil ) throws BusinessRuleException 	{

		CenshpDatosPi datosPiData = null;
		CenshpDatosPi datosPiDataTemp = null;
		CenshpProcesoCarga ProcData	= null;
		CenBdiShpLngBoilOffData loadData = null;
		Vector vListMeasurements = null;
		CenshpCarga cargaData = null;
		Log logInstance = null;
		boolean bInsert = false;
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd hh:mm:ss"); 
		String dateString = "";
		String FecHorActString = "";
		String szQuery = "";
		String szQuery2 = "";
		long lLoadId = 0;
		Vector vListFound = null;

		logInstance = Log.getInstance();

		Date dtDate = new Date(System.currentTimeMillis());
		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método managementLngBoilOff");

		try	{

			for	(int i=0; i<aListData.size();i++)	{

				bInsert = false;

				loadData = (CenBdiShpLngBoilOffData)aListData.get(i);

				// No id means a new measurement, inserted below.
				if	(loadData.getIdPiIsNull())
					datosPiData = new CenshpDatosPi();
				else
				{
					datosPiData	= CenshpDatosPi.read(
						header.getConn(),
						loadData.getIdPi());
					
					// An id that no longer matches a row is inserted with a new id rather than
					// updated.
					if	(datosPiData == null)
					{
						datosPiData	= new CenshpDatosPi();
						bInsert = true;
					}
					else
					{
						// Optimistic lock: the update goes ahead only when the caller holds the
						// lock value read with the row.
						if	(datosPiData.getOptimistLock()!=loadData.getOptimistLock())
							throw new BusinessRuleException((((CenShpResourceBundle)bundle).getString("RegisterWasModified")),
		  						   				100L);
					}
				}

				if	(!loadData.getCodLoadIsNull())
					datosPiData.setCodCarga(loadData.getCodLoad());

				if	(!loadData.getFLngBoilIsNull())
					datosPiData.setFLngBoil(loadData.getFLngBoil());

				if	(!loadData.getCodCompIsNull())
					datosPiData.setCodComp(loadData.getCodComp());

				if	(!loadData.getDesCompIsNull())
					datosPiData.setDesComp(loadData.getDesComp());

				if	(!loadData.getValueIsNull())
					datosPiData.setValor(loadData.getValue());

				if	(!loadData.getFAverageIsNull())
					datosPiData.setFMedia(loadData.getFAverage());

				if	(!loadData.getSampleTimeIsNull())
					datosPiData.setFechaLecturaExtended(new Date(loadData.getSampleTime().getTime()));

				// One timestamp for the whole run, so the cleanup below can tell the rows touched
				// in this call from older ones.
				datosPiData.setFecHorActExtended(dtDate);

				datosPiData.setCodUsuarioAct(Long.toString(header.getUser().getId()));

				if	(loadData.getIdPiIsNull() || bInsert)
				{
					datosPiData.setFecHorCreacionExtended(dtDate);

					datosPiData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");

					datosPiData.newId(header.getConn());
					datosPiData.insert(header.getConn());
				}
				else
				{
					datosPiData.update(header.getConn());
				}
			}

			// Remove the measurements of the load that were not touched in this run
			if (aListData.size() != 0) 		{
				dateString = formatter.format(dtDate);

				// Type 2 limits the cleanup to 'B' rows. Type 3 limits it to 'L' rows only when
				// the load's 'D' process has boil-off type 2. Types 3 without such a process, 4
				// and any other value clear every row of the load.
				if(lTypeBoil == 2)		{

					szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "' AND F_LNG_BOIL = 'B'";
				}
				else if (lTypeBoil == 3) {

					szQuery2 = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) +"'";
					vListFound = CenshpCarga.search(
						header.getConn(),
						szQuery2,
						"");
					if (!vListFound.isEmpty() )		{
						cargaData = (CenshpCarga)vListFound.elementAt(0);
						lLoadId = cargaData.getIdCarga();
						// ID_CARGA is compared here as a number, without quotes.
						szQuery2 = "ID_CARGA = " + lLoadId +"" + " AND F_AD = 'D'";
						vListFound = CenshpProcesoCarga.search(
							header.getConn(),
							szQuery2,
							"");
						if (!vListFound.isEmpty() )		{
							ProcData = (CenshpProcesoCarga)vListFound.elementAt(0);
						}
					}
					if(ProcData == null)	
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";
					else if(ProcData.getBoiloffTipo() == 2)	
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "' AND F_LNG_BOIL = 'L'";
					else
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";
					}

					else if(lTypeBoil == 4){
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";

					// The load code is parsed as a long, so a non-numeric code throws
					// NumberFormatException, which none of the catches below handle.
					if (!loadData.getCodLoadIsNull())
						CenBdiShpDownloadCalculateHelper.deleteCalculation(
     						header,
     						bundle,
     						Long.parseLong(loadData.getCodLoad()));
					}
					else	
						szQuery = "COD_CARGA = '" + quoteLiteral(loadData.getCodLoad()) + "'";

				vListMeasurements = CenshpDatosPi.search(
					header.getConn(),
					szQuery,
					null);

				if	(!vListMeasurements.isEmpty())	{

					for(int z=0; z<vListMeasurements.size(); z++) {

						datosPiDataTemp = (CenshpDatosPi)vListMeasurements.elementAt(z);
						FecHorActString = formatter.format(datosPiDataTemp.getFecHorAct());
						if	(!FecHorActString.equals(dateString))		{
							datosPiDataTemp.delete(header.getConn());
						}		
					}	
				}	
			}
		}
		catch (GcgcCorruptedRegisterException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100);
		}
		catch (SQLException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		}
		catch (BusinessRuleException e)	{
			throw e;
		}
	}

    public static void historicLoad (
	    CenRqHeaderData 		header, 
	    ResourceBundle 			bundle, 
	    long 					lLoadId,
		String                  szCodLoad,
		long                  	lStatus, 
	    String   				szColumn,
	    double 					dOldValue,
	    double 					dNewValue,
		long                    lIdTank,
		long                    lIdMed,
	    long					lCodAdjust,
	    Date 					dtDate
	    ) throws BusinessRuleException {

		CenshpHistoricoCargas historicData = null;
		CenshpHistoricoCargas historicTempData = null;
		Vector vListHistoric = null;
		Log logInstance = null;
		double dOldValueTemp = 0;
		int iNumHistoric = 0;
		String szQuery = "";
		boolean bChange = true;

		logInstance = Log.getInstance();
		logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Comienzo del método historicLoad");
                
		try {

			historicData = new CenshpHistoricoCargas();
			historicData.setIdCarga(lLoadId);
			historicData.setCodCarga(szCodLoad);
			historicData.setStatus(lStatus);
			

			// With an empty column name, no lookup is made and bChange stays true, so a record
			// holding only load, code and status is always inserted. A null column name throws
			// here.
			if (!szColumn.equals("")) {

				szQuery= "ID_CARGA = '" + lLoadId + "'"
				+ " AND CAMPO = '" + quoteLiteral(szColumn) + "'"
				+ " AND COD_AJUSTE = " + lCodAdjust + "";
				
				
				vListHistoric = CenshpHistoricoCargas.search(	
						header.getConn(),
						szQuery,
						"ID_HISTORIC");

				iNumHistoric = vListHistoric.size();
				if ( iNumHistoric==0 ) {
					
					dOldValueTemp = dOldValue;

				}						
				else
				{						
					// The search orders by ID_HISTORIC, so this is the lowest-id record for the
					// same load, field and adjust code. It is merged and deleted only when it has
					// no meter id, so each field keeps one record running from its first old value
					// to the latest new value.
					historicTempData = (CenshpHistoricoCargas)vListHistoric.elementAt(0);
					
					// Keep the oldest previous value and drop the intermediate record
					if (historicTempData.isNullIdMedidor())		{						
						dOldValueTemp = historicTempData.getValorAnterior();
						historicTempData.delete(header.getConn());
					}
					else
						dOldValueTemp = dOldValue;
				}

				// A later change that returns the field to its starting value leaves no history
				// for that field. For example, after 10 to 12 is recorded, a change from 12 to 10
				// deletes the earlier record, then finds 10 equal to 10 and inserts nothing.
				// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
				if( Double.compare(dOldValueTemp, dNewValue)==0 )

					bChange = false;

				else	{

					historicData.setCampo(szColumn);	
					historicData.setValorAnterior(dOldValueTemp);
					historicData.setValorNuevo(dNewValue);
					historicData.setCodAjuste(lCodAdjust);

						// Zero means no tank or meter, and leaves that field unset on the record.
						if(lIdTank != 0)
							historicData.setIdTanque(lIdTank);
						if(lIdMed != 0)
							historicData.setIdMedidor(lIdMed);					

					}
					
				}
				
			historicData.setFecHorActExtended(dtDate);
			historicData.setFecHorCreacionExtended(dtDate);
			historicData.setCodUsuarioAct(Long.toString(header.getUser().getId()));							
			historicData.setProgramaAct("com.cydenex.ocen.shp.helper.CenBdiShpLoadHelper");
			
			if (bChange) {

				historicData.newId(header.getConn());
				historicData.insert(header.getConn());

			}
			
		}
		catch (GcgcCorruptedRegisterException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100);
		}
		catch (SQLException e)	{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(-100,((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),e.toString());
		}

	}

}
