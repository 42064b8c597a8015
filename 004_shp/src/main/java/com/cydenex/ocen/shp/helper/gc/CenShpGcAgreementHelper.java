package com.cydenex.ocen.shp.helper.gc;

import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcAcuerdosOper;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase CAJA NEGRA que contiene todos los métodos que resuelven 
 * las peticiones recibidas encapsuladas en instancias de CenShpGcAgreementData
 */
public final class CenShpGcAgreementHelper {


//CODIGOS DE ERROR DE CADENAS INCLUIDAS EN EL RESOURCE
	private static final String 	CENSHP_IDX_GC_ACUERDOS_OPER1 = "ErrorViolatedIDXAgreementDate";
	private static final String		CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String		CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String		CEN_ERR_REG_EXI = "errRegisterNotFound";
	private static final String		CEN_ERR_REG_MOD	=	"RegisterWasModified";
	private static final String		CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String		NAME_CLASS = "com.cydenex.ocen.shp.helper.gc.CenShpGcAgreementHelper";
	/**
	 * Positions in the list from createModifyAgreementDB: id, optimistic lock read after saving,
	 * and the earlier of the old and saved agreement dates as yyyy-MM-dd text.
	 */
	private static final int		POS_ID = 0;
	private static final int		POS_OPT_LOCK = 1;
	private static final int		POS_LAST_DATE = 2;


/**
 * CONSTRUCTOR PRIVADO
 */   
	private CenShpGcAgreementHelper(){};

/**
 * Este método crea o modifica un agreement  
 * @param header la instancia de com.cydenex.ocen.util.CenRqHeaderData con los datos
 * necesarios para hacer la operación
 * @param errorBundle el bundle de los errores
 * @param agreementData la instancia de CenShpGcAgreementData encapsulando los datos de la petición
 * @return un <code>ArrayList</code> información del agreement:<br>
 * 		<code>aResult(0)</code> el ID actualizado<br>
 * 		<code>aResult(1)</code> el optimistLock actualizado<br>
 * Puede propagar una <code>BusinessRuleException</code> 
 */
public static ArrayList managementAgreement(	CenRqHeaderData 		header, 
							ResourceBundle			errorBundle,
							CenShpGcAgreementData 	agreementData) throws BusinessRuleException{

	ArrayList	aResults = new ArrayList(2);
	ArrayList   aReturns = null;
	Log			logInstance = null;
	aResults = 		new ArrayList();
	String strDate = "";
	String  strLastDate = "";
	long    lOptLock = 0;
	ArrayList  aLastBalances = null;

	logInstance = Log.getInstance();
	aLastBalances = new ArrayList();
//Se modifica el acuerdo
	try {
		aReturns=createModifyAgreementDB(header,errorBundle,agreementData);
		// Any result other than exactly id, lock and date is reported as a database error.
		if (aReturns.size() == 3 && aReturns != null)
		{
			strLastDate=(String)aReturns.get(POS_LAST_DATE);
			// The seed must come from agreements before that date, so the running sums
			// restart just before it and carry through every later agreement.
			aLastBalances = getLastValueByDate(strLastDate,
				header.getConn(), errorBundle);
			calculateAgreementBalance( strLastDate,aLastBalances,
					header.getConn(), errorBundle );			
			
			// The returned lock is the value read after saving plus one. The recalculation above
			// updates this same row once more, because its date passes the ">=" filter.
			aResults.add((Long)aReturns.get(POS_ID));
			lOptLock = ((Long)aReturns.get(POS_OPT_LOCK)).longValue();
			lOptLock++;
			aResults.add(new Long(lOptLock));

		}
		else{
			throw new BusinessRuleException(errorBundle.getString(CEN_ERR_OPERATING_DB),100);
			
		}
	}catch (BusinessRuleException ex){
			logInstance.error("["+
				new Timestamp (System.currentTimeMillis()).toString()+
				"]: Error ("+ex.toString()+")");      
			throw ex;	
	}

//Actualizamos las fechas de los informes
	strDate = strLastDate;

	// Four report types get their dates updated from the earlier of the old and saved agreement
	// days. This runs after the balances are already rewritten. An SQLException here becomes a
	// BusinessRuleException with code -100.
	try {
			CenShpFechasBalancesHelper.updateDatesReports(
				header.getConn(), errorBundle, 
				CenShpShared.getGlobalCteString(
				header.getConn(), CenShpShared._CTE_TYPE_PLANTA, errorBundle),
				1, strDate);
				
			CenShpFechasBalancesHelper.updateDatesReports(
					header.getConn(), errorBundle, 
					CenShpShared.getGlobalCteString(
					header.getConn(), CenShpShared._CTE_TYPE_TRANSPORTE, errorBundle),
					1, strDate);

			CenShpFechasBalancesHelper.updateDatesReports(
						header.getConn(), errorBundle, 
						CenShpShared.getGlobalCteString(
						header.getConn(), CenShpShared._CTE_TYPE_INF_DIARIO, errorBundle),
						1 , strDate);

			CenShpFechasBalancesHelper.updateDatesReports(
				header.getConn(), errorBundle, 
				CenShpShared.getGlobalCteString(
				header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, errorBundle),
				1 , strDate);

	}catch (SQLException ex){
		logInstance.error("["+
		new Timestamp (System.currentTimeMillis()).toString()+
		"]: Error ["+ex.toString()+"]");      
		throw new BusinessRuleException(-100L, 
		errorBundle.getString(CEN_ERR_OPERATING_DB),
		ex.toString());
	}

	return aResults;
}

/**
 * Este método recalcula los saldos de los agreements
 * a partir de la fecha indicada
 * @param errorBundle el bundle de los errores
 * @param aLastBalances los últimos balances 
 * @param strLastDate fecha del último agreement
 * @param conn la conexión
 */
public static void calculateAgreementBalance(String strLastDate, 
											 ArrayList aLastBalances,
											 Connection conn,
							 ResourceBundle errorBundle) throws BusinessRuleException {
	
	// Recomputes the running balances of every agreement dated on or after strLastDate and writes
	// each row back. Without a four-element seed the sums start at zero.
	long		lValue = 0;
	long		lEnergyPlant = 0;
	long		lEnergyOther = 0;
    Vector      vList = null;
	String		strWhere = "";
	String		strOrder = "";
	CenshpGcAcuerdosOper  pAgreement = null;
	int			i=0;
	double dBrs0 = 0.0;
	double dBrs0Balance = 0.0;
	double dBrs1Balance = 0.0;
	double dBrs2Balance = 0.0;

//Busca los acuerdos posteriores al actualizado
	try {
    	
		// Both sides are cut to a yyyy-MM-dd day, so the time of day in FECHA_ACUERDO is ignored.
		// ">=" includes the agreement on strLastDate itself, so its own balances are rewritten
		// here too.
		strWhere = " TO_DATE(TO_CHAR(FECHA_ACUERDO, 'YYYY-MM-DD'), 'YYYY-MM-DD') >= TO_DATE('"+strLastDate+
		"' , 'YYYY-MM-DD')";
		// Ascending order is required, because each row's balance is the previous row's balance
		// plus this row's movement.
		strOrder = " FECHA_ACUERDO ASC";
		
        vList = CenshpGcAcuerdosOper.search( conn,  strWhere, strOrder);
		if (vList != null) {

			//Obtiene los últimos valores que se calcularon
			if ( aLastBalances  != null && aLastBalances.size() == 4 ) {
				lValue = ((Long)aLastBalances.get(0)).longValue();
				dBrs0Balance = ((Double)aLastBalances.get(1)).doubleValue();
				dBrs1Balance = ((Double)aLastBalances.get(2)).doubleValue();
				dBrs2Balance = ((Double)aLastBalances.get(3)).doubleValue();
	
			}
			for(i=0;i<vList.size();i++){
				pAgreement = (CenshpGcAcuerdosOper)vList.get(i);
				if (pAgreement != null){
					lEnergyPlant = pAgreement.getEnergiaPlanta();
					lEnergyOther = pAgreement.getEnergiaOtros();
					// Example: seed saldo 100, plant 50, other 20, brs1 5, brs2 3 gives saldo 130
					// and brs0 22 (50-20-5-3). saldoBrs0 then grows by 22, saldoBrs1 by 5 and
					// saldoBrs2 by 3.
					lValue+=(lEnergyPlant-lEnergyOther);
					dBrs0 = lEnergyPlant - lEnergyOther -
					  			pAgreement.getBrs1() - pAgreement.getBrs2();
					dBrs0Balance += dBrs0;
					dBrs1Balance += (double)pAgreement.getBrs1();
					dBrs2Balance += (double)pAgreement.getBrs2();

					//Asignamos los datos a los valores del acuerdo
					pAgreement.setSaldo(lValue);
					// longValue drops any fractional part of the double sums.
					pAgreement.setBrs0(new Double(dBrs0).longValue());
					pAgreement.setSaldoBrs0(new Double(dBrs0Balance).longValue());
					pAgreement.setSaldoBrs1(new Double(dBrs1Balance).longValue());
					pAgreement.setSaldoBrs2(new Double(dBrs2Balance).longValue());
					pAgreement.update(conn);
				}
			}		
		}
	}catch(GcgcCorruptedRegisterException ex){
			throw new BusinessRuleException(CenShpShared.ERROR_CODE, 
				errorBundle.getString(CEN_ERR_CORRUPTED_DATA),ex.toString());	

	}catch (SQLException ex){
			throw new BusinessRuleException(CenShpShared.ERROR_CODE, 
				errorBundle.getString(CEN_ERR_OPERATING_DB),
				ex.toString());
	}
}

/**
 * Crea o actualiza un agreement en la base de datos (solo opera en BD)
 * @param header los datos del header del request
 * @param errorBundle el bundle de los errores
 * @param agreementData <code>CenShpGcAgreementData</code> información del agreement
 * @return un ArrayList con información del agreement actualizado
 */
private static ArrayList createModifyAgreementDB(	CenRqHeaderData				header, 
									ResourceBundle 				errorBundle,
									CenShpGcAgreementData 		agreementData)throws BusinessRuleException{

	CenshpGcAcuerdosOper	   pAgreement=null;
	ArrayList			  	   aResults =new ArrayList(3);
	Log      			   	   logInstance=null;
	boolean		           bIsNew=false;
	aResults=new ArrayList();
    SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	String strLastDate = "";

	logInstance=Log.getInstance();
	Date dtDate=new Date(System.currentTimeMillis());
    logInstance.trace("["+
                    new Timestamp (System.currentTimeMillis()).toString()+
                    "]: Comienzo del m\u00e9todo createModifyAgreementDB");
//Si no hay ID
	try{
		// A new agreement takes a new id and starts its optimistic lock at 1. Creation and update
		// stamps share one instant.
		if (agreementData.getIdAgreementIsNull()){
			pAgreement	=	new CenshpGcAcuerdosOper();
			pAgreement.newId(header.getConn());
			pAgreement.setFecHorActExtended(dtDate);
			pAgreement.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			pAgreement.setOptimistLock(1);
			pAgreement.setFecHorCreacionExtended(dtDate);
			pAgreement.setProgramaAct(NAME_CLASS);
			bIsNew=true;
		}
		else{
			bIsNew=false;
			pAgreement = CenshpGcAcuerdosOper.read( header.getConn(), agreementData.getIdAgreement());
			if (pAgreement == null)
				throw new BusinessRuleException(errorBundle.getString(CEN_ERR_REG_EXI),100);
			// An existing agreement is rejected when the client's lock differs from the stored
			// one, meaning it was saved again in between.
			if (pAgreement.getOptimistLock() != agreementData.getOptimistLock())
				throw new BusinessRuleException(errorBundle.getString(CEN_ERR_REG_MOD),100);
		}
	//Encapsulamos el resto de los datos
		if (agreementData.getAgreementDateIsNull())
			throw new BusinessRuleException(errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),100);
		// An existing agreement moved to a later day must be rebalanced from its old day.
		if (!bIsNew)
			strLastDate = formatSimpleDate.format(pAgreement.getFechaAcuerdo());
		pAgreement.setFechaAcuerdo(agreementData.getAgreementDate());
		//Al mismo tiempo obtenemos la fecha pasada a String
		String strNewDate = formatSimpleDate.format(agreementData.getAgreementDate());
		if (bIsNew || strNewDate.compareTo(strLastDate) < 0)
			strLastDate = strNewDate;

		// At least one energy is required. An absent one keeps the value already on the record.
		if (agreementData.getPlantEnergyIsNull() && agreementData.getOtherEnergyIsNull())
			throw new BusinessRuleException(errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),100);
		if(!agreementData.getPlantEnergyIsNull())
			pAgreement.setEnergiaPlanta(agreementData.getPlantEnergy());
		if(!agreementData.getOtherEnergyIsNull())
			pAgreement.setEnergiaOtros(agreementData.getOtherEnergy());
		// Once automatico is 0 on the record it stays 0 and the request value is ignored.
		// Otherwise the request value applies only when present.
		if (pAgreement.getAutomatico() == 0)
			pAgreement.setAutomatico(0);
		else if (!agreementData.getAutomaticIsNull())
			pAgreement.setAutomatico(agreementData.getAutomatic());
		// An absent brs1 is stored as 0. A present value loses its fractional part; brs2 below
		// follows the same rule.
		if (agreementData.getBrs1IsNull())
			pAgreement.setBrs1(0);
		else pAgreement.setBrs1(new Double(agreementData.getBrs1()).longValue());
	
		if (agreementData.getBrs2IsNull())
			pAgreement.setBrs2(0);
		else pAgreement.setBrs2(new Double(agreementData.getBrs2()).longValue());
		
		if (agreementData.getEstadoIsNull())
			throw new BusinessRuleException(errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),100);
		pAgreement.setEstado(agreementData.getEstado());
		//Insertamos o modificamos el acuerdo
		if (bIsNew){
			pAgreement.insert(header.getConn());
		}else
			pAgreement.update(header.getConn());

	//Actualizamos el objeto aResults
		aResults.add(new Long(pAgreement.getIdGcAcuerdo()));
		aResults.add(new Long(pAgreement.getOptimistLock()));
		aResults.add(strLastDate);
		
	}catch (GcgcCorruptedRegisterException ex){
		logInstance.error("["+
				new Timestamp (System.currentTimeMillis()).toString()+
				"]: Error ["+ex.toString()+"]");      
		throw new BusinessRuleException(errorBundle.getString(CEN_ERR_CORRUPTED_DATA),
						CenShpShared.ERROR_CODE);		
	}catch(SQLException ex){
		logInstance.error("["+
						   new Timestamp (System.currentTimeMillis()).toString()+
						   "]: Error ["+ex.toString()+"]");      
		//Violación del índice único por fecha de acuerdo
		if(ex.toString().lastIndexOf("CENSHP_IDX_GC_ACUERDOS_OPER1")>0)
			throw new BusinessRuleException(errorBundle.getString(CENSHP_IDX_GC_ACUERDOS_OPER1 ),
							CenShpShared.ERROR_CODE);			
		else
			throw new BusinessRuleException(errorBundle.getString(CEN_ERR_OPERATING_DB),
			CenShpShared.ERROR_CODE);		
	}catch(BusinessRuleException ex){
		logInstance.error("["+
						   new Timestamp (System.currentTimeMillis()).toString()+
						   "]: Error ["+ex.toString()+"]");      
		throw ex;
	}
	 return aResults;
}


/**
 * Función que obtiene el último valor del agreement obtenido a partir de la fecha
 * recibida como parámetro
 * @param strLastDate la fecha del último agreement y hasta la cual realizar barrido
 * @param conn la conexión
 * @param errorBundle el bundle de los errores
 * @return aBalances  el último balance calculado
 */
public static ArrayList getLastValueByDate( String strLastDate,
											Connection conn,
									ResourceBundle errorBundle ) 
									throws BusinessRuleException{
	// Always returns four elements: Long saldo, then Double saldoBrs0, saldoBrs1 and saldoBrs2.
	// All are zero when no earlier agreement exists. This is the shape calculateAgreementBalance
	// checks for.
	long		lValue = 0;
    Vector      vList = null;
	String		strWhere = "";
	String		strOrder = "";
    ArrayList   aBalances = null;
	double dBrs0Bal = 0.0;
	double dBrs1Bal = 0.0;
	double dBrs2Bal = 0.0;

	aBalances = new ArrayList();

	//Buscamos el acuerdo inmediatamente anterior a la fecha
	try {
	    	
		// Only days strictly before strLastDate count, so the agreement on that day is never its
		// own seed. Descending order makes element 0 the latest earlier agreement.
		strWhere = " TO_DATE(TO_CHAR(FECHA_ACUERDO, 'YYYY-MM-DD'), 'YYYY-MM-DD') < TO_DATE('"+strLastDate+
			"' , 'YYYY-MM-DD')";
			strOrder = " FECHA_ACUERDO DESC";
			
	        vList = CenshpGcAcuerdosOper.search( conn,  strWhere, strOrder);
			if (vList == null)
				lValue = 0;
			else if (vList.size()>0){
				lValue = ((CenshpGcAcuerdosOper)vList.get(0)).getSaldo();
				dBrs0Bal = ((CenshpGcAcuerdosOper)vList.get(0)).getSaldoBrs0();
				dBrs1Bal = ((CenshpGcAcuerdosOper)vList.get(0)).getSaldoBrs1();
				dBrs2Bal = ((CenshpGcAcuerdosOper)vList.get(0)).getSaldoBrs2();
	
			}
       
	}catch (SQLException ex){
			throw new BusinessRuleException(CenShpShared.ERROR_CODE, 
				errorBundle.getString(CEN_ERR_OPERATING_DB),
				ex.toString());
	}
	aBalances.add(new Long(lValue));
	aBalances.add(new Double(dBrs0Bal));
	aBalances.add(new Double(dBrs1Bal));
	aBalances.add(new Double(dBrs2Bal));


	return aBalances;
}

/**
 * Este método borra un agreement y actualiza en consecuencia
 * el saldo de los siguientes acuerdos
 * @param header la instancia de com.cydenex.ocen.util.CenRqHeaderData con los datos
 * necesarios para hacer la operación
 * @param errorBundle el bundle de los errores
 * @param agreementData la instancia de com.cydenex.ocen.shp.helper.gc.CenShpGcAgreementData
 * encapsulando los datos de la petición
 */
public static	void deleteAgreement(	CenRqHeaderData 	header, 
						ResourceBundle			errorBundle,
						CenShpGcAgreementData 	agreementData) throws BusinessRuleException{
	

	ArrayList   aLastValues = null;
	String strLastDate = "";
	Log			logInstance = null;

	logInstance = Log.getInstance();

	//Eliminamos y recogemos la última fecha de actualizacion
	try{
		strLastDate = deleteAgreementDB(header, errorBundle, agreementData);

		// An empty date is treated as a database error, and no rebalancing is done.
		if ( "".equals(strLastDate)){
			throw new BusinessRuleException(errorBundle.getString(CEN_ERR_OPERATING_DB),100);
		}
    
		// The deleted row is gone, so later agreements are rebalanced starting from the last
		// agreement strictly before the deleted date.
		aLastValues = getLastValueByDate(strLastDate, header.getConn(), errorBundle);
		calculateAgreementBalance( strLastDate, aLastValues, header.getConn(), errorBundle);

	}catch (BusinessRuleException ex){
			logInstance.error("["+
					new Timestamp (System.currentTimeMillis()).toString()+
					"]: Error ["+ex.toString()+"]");      
			throw ex;	
	}

}

/**
 * Este método borra un agreement de la base de datos sin calcular los balances siguientes
 * y actualiza las fechas de los informes
 * @param header la instancia de com.cydenex.ocen.util.CenRqHeaderData con los datos
 * necesarios para hacer la operaci&oacute;n
 * @param errorBundle el bundle de los errores
 * @param agreementData los datos del agreement
 * @return la fecha del agreement borrado
 * Puede propagar una <code>BusinessRuleException</code> 
 */
private static String deleteAgreementDB(	CenRqHeaderData	header, 
											ResourceBundle	errorBundle,
											CenShpGcAgreementData agreementData) 
				throws BusinessRuleException {

		CenshpGcAcuerdosOper  	   pAgreement=null;
		String strDate = "";
		SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Log logInstance = null;

		logInstance = Log.getInstance();
		try {
		    logInstance.trace("["+
                    new Timestamp (System.currentTimeMillis()).toString()+
                    "]: Comienzo del m\u00e9todo deleteAgreement");

			pAgreement = CenshpGcAcuerdosOper.read(header.getConn(), agreementData.getIdAgreement());
			if (pAgreement == null)
				throw new BusinessRuleException(errorBundle.getString(CEN_ERR_REG_EXI),100);
			// The date is read before deleting, because it is needed afterwards for the report
			// dates and the rebalancing.
			strDate = formatSimpleDate.format(pAgreement.getFechaAcuerdo());
			logInstance.trace("["+new Timestamp (System.currentTimeMillis()).toString()+
			
				"]: delete Agreement(ID="+ pAgreement.getIdGcAcuerdo() + 
				") and date=("+strDate+")");

			pAgreement.delete(header.getConn());

		    logInstance.trace("["+
                    new Timestamp (System.currentTimeMillis()).toString()+
                    "]: DELETE OK");

				CenShpFechasBalancesHelper.updateDatesReports(
					header.getConn(), errorBundle, 
					CenShpShared.getGlobalCteString(
					header.getConn(), CenShpShared._CTE_TYPE_PLANTA, errorBundle),
					1, strDate);
				
				CenShpFechasBalancesHelper.updateDatesReports(
						header.getConn(), errorBundle, 
						CenShpShared.getGlobalCteString(
						header.getConn(), CenShpShared._CTE_TYPE_TRANSPORTE, errorBundle),
						1, strDate);

				CenShpFechasBalancesHelper.updateDatesReports(
							header.getConn(), errorBundle, 
							CenShpShared.getGlobalCteString(
							header.getConn(), CenShpShared._CTE_TYPE_INF_DIARIO, errorBundle),
							1 , strDate);

				CenShpFechasBalancesHelper.updateDatesReports(
					header.getConn(), errorBundle, 
					CenShpShared.getGlobalCteString(
					header.getConn(), CenShpShared._CTE_TYPE_INF_DAGREGADO, errorBundle),
					1 , strDate);

		}catch (BusinessRuleException ex){
			logInstance.error("["+
				new Timestamp (System.currentTimeMillis()).toString()+
				"]: Error ["+ex.toString()+"]");      
			throw ex;	
		}catch(GcgcCorruptedRegisterException ex){
			throw new BusinessRuleException(CenShpShared.ERROR_CODE, 
									errorBundle.getString(CEN_ERR_CORRUPTED_DATA),ex.toString());	
		}catch (SQLException ex){
			throw new BusinessRuleException(CenShpShared.ERROR_CODE, 
									errorBundle.getString(CEN_ERR_OPERATING_DB),
									ex.toString());
			
		}

		return strDate;
}

/**
 * Este método actualiza el estado de un agreement
 * @param header la instancia de com.cydenex.ocen.util.CenRqHeaderData con los datos
 * necesarios para hacer la operación
 * @param errorBundle el bundle de los errores
 * @param agreementData los datos del agreement
 * Puede propagar una <code>BusinessRuleException</code> 
 */
public static void  changeStatusAgreement( CenRqHeaderData 			header, 
							ResourceBundle              	errorBundle,
							CenShpGcAgreementData 		agreementData)
										        throws BusinessRuleException{

		CenshpGcAcuerdosOper		 				pAgreement=null;
		Log 											logInstance = null;

		logInstance = Log.getInstance();
	    try{
		    logInstance.trace("["+
                    new Timestamp (System.currentTimeMillis()).toString()+
                    "]: Comienzo del m\u00e9todo changeStatusAgreement");
			// Only the state changes here. There is no optimistic lock check and no rebalance; the
			// balances are computed only from energies and brs values.
			pAgreement = CenshpGcAcuerdosOper.read(header.getConn(), agreementData.getIdAgreement());
			if (pAgreement == null)
				throw new BusinessRuleException(errorBundle.getString(CEN_ERR_REG_EXI),100);
			if (agreementData.getEstadoIsNull())
				throw new BusinessRuleException(errorBundle.getString(CEN_ERR_INVALID_REQUEST_XML_FORMAT),100);
			pAgreement.setEstado(agreementData.getEstado());
			pAgreement.update(header.getConn());


		}catch (SQLException ex){
			throw new BusinessRuleException(CenShpShared.ERROR_CODE, 
									errorBundle.getString(CEN_ERR_OPERATING_DB),
									ex.toString());
			
		}catch(GcgcCorruptedRegisterException ex){
			throw new BusinessRuleException(CenShpShared.ERROR_CODE, 
									errorBundle.getString(CEN_ERR_CORRUPTED_DATA),ex.toString());	
		}
	
} 
}
