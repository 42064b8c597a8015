/*
 * Builds the fuel-consumption result for one element and day by chaining three steps. getConsComb
 * first calls obtainValuesQS, which runs the stored query with eleven arguments and optionally
 * keeps only rows whose element is in a virtual tree. It then calls processValuesQS, which merges
 * rows that share an element and fuel into one row of weighted sums. Last, getResultValues turns
 * each merged row into a list entry, pairing it with the sorted gross and net energy readings for
 * the same element to derive specific consumption ratios. The instance's virtual tree id is the
 * only state carried between calls.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelNodeStruct;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsRequestData;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelReadingsValuesData;
import com.cydenex.ocen.operacion.persistence.CenOpePadiEnelValuesDataComparator;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiEnelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiEnelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Modela el comportamiento MET_PADI_ENEL_CONS_COMB
 */

public class CenOpePadiEnelConsComb
	{ //---------------------------------------------------------------------------------------------------

	///////////////////////////////////////////////////////////
	//  CLASS ATTRIBUTES & RELATIONSHIPS
	///////////////////////////////////////////////////////////
	  private final static String _ERROR_XML = "InvalidRequestXMLFormat";
	  /**
	   * Keys looked up in the error bundle when the query layer or the database fails; getConsComb
	   * uses them both as the message key and as the key of the converted exception.
	   */
	  private final static String _ERROR_QS = "ErrorWhileExecutingMethod";
	  private final static String _ERROR_SQL = "ErrorWhileOperatingDatabase";
	  // Nombre del método en base de datos:
	  private final static String _STR_METHOD_NAME ="CENOPE_MET_PADI_ENEL_CONS_COMB";
	  // Cantidad de columnas que retorna el método:
	  private final static int _NUMBER_COLUMNS_QS = 19;
	 // Cantidad de columnas que contiene cada fila del vector
	  // de data resultante:
	  private final static int _NUMBER_COLUMNS_DATA = 19;
	  // Cantidad de argumentos que usa el método
	  private final static int _NUMBER_ARGUMENTS = 11;
	  // Cantidad de consultas que se efectuan
	  private final static int _NUMBER_QUERIES = 1;
	  
	  /**
	   * Pattern used to turn the requested day into the text argument the stored query receives.
	   */
	  public final static String _FORMATO_FECHA = "yyyy-MM-dd";
	  private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	///////////////////////////////////////////////////////////
	//  OPERATIONS
	///////////////////////////////////////////////////////////
	  public CenOpePadiEnelConsComb(){
		  
	  }
	  /**
	   * Stores the virtual tree id; when it is above zero, obtainValuesQS drops rows whose element
	   * is not in that tree, while the no-argument constructor leaves it at 0, which disables the
	   * filter.
	   */
	  public CenOpePadiEnelConsComb(Long lIdArbol){
		  this._ID_ARBOL_VIRTUAL = lIdArbol;
	  }
	 
	/**
	 * Order matters: grouping needs the raw query rows, and the result step needs the grouped
	 * columns 9 to 21. Each checked failure is rethrown as a business rule exception with code
	 * -100; the XML-format failures format their message with 1, the query and database failures
	 * with 0. A BusinessRuleException raised by the steps is not caught here and reaches the
	 * caller as it is.
	 */
	public ICenOpePaDiEnelResult.ConsComb getConsComb(
						CenRqHeaderData stHeader,
						long loIdSeqElements,
						java.util.Date dateDay,
						CenOpePadiEnelNodeStruct stNodeStruct,
						String strPeriodicidad,
						CenOpePaDiEnelRequestDOMImpl stRequest,
						ResourceBundle errorBundle)
						throws GcqsQuerySystemException, SQLException,
						BusinessRuleException
	{ //------------------------------------------------------------------------------------------
		Object[][] objValues_QS = null;
		Object[][] objValuesProcess_QS = null;
		ICenOpePaDiEnelResult.ConsComb rsConsComb = null;
		
	// Try Catch
		try 
		{
	// Llama al método de sistema:
			objValues_QS = obtainValuesQS(stHeader,loIdSeqElements,dateDay,strPeriodicidad);
	// Agrupa los resultados de QS por elemento y combustible:
			objValuesProcess_QS = processValuesQS(objValues_QS);
	// Pasa los resultados a un objeto propio:
			rsConsComb = getResultValues(objValuesProcess_QS,stHeader,
								stNodeStruct,strPeriodicidad,stRequest,errorBundle);
			return rsConsComb;
		}
	//InvalidResult: The xml is wrong created
	  catch (InvalidResult e) 
		{
			// InvalidResult comes from building the result object in getResultValues.
			String KEY = _ERROR_XML;

			double       particular = 1;
			String MESSAGE  = String_helper.format(
				((CenOpeResourceBundle) errorBundle).getString(_ERROR_XML),
				new Integer( (int) particular));

			throw Exception_helper.convertToCenBusinessRuleException
						( e,
						-100,
						KEY,
						MESSAGE);
		}
		//InvalidRequest: The xml is wrong created
	  catch (InvalidRequest e) 
		{
			String KEY = _ERROR_XML;

			double       particular = 1;
			String MESSAGE  = String_helper.format(
				((CenOpeResourceBundle) errorBundle).getString(_ERROR_XML),
				new Integer( (int) particular));

			throw Exception_helper.convertToCenBusinessRuleException
						( e,
						-100,
						KEY,
						MESSAGE);
		}
		//GcqsQuerySystemException error in QS method
	  catch (GcqsQuerySystemException e) 
		{
			String KEY = _ERROR_QS;

			double       particular = 0;
			String MESSAGE  = String_helper.format(
								((CenOpeResourceBundle) errorBundle).getString(_ERROR_QS),
								new Integer( (int) particular));

			throw Exception_helper.convertToCenBusinessRuleException
											( e,
											-100,
											KEY,
											MESSAGE);
		}
		//SQLException: Problems in data base execution
	  catch (SQLException e) 
		{
			String KEY = _ERROR_SQL;
			double       particular = 0;
			String MESSAGE  = String_helper.format(
								((CenOpeResourceBundle) errorBundle).getString(_ERROR_SQL),
								new Integer( (int) particular));

			throw Exception_helper.convertToCenBusinessRuleException
											( e,
											-100,
											KEY,
											MESSAGE);
		}
		//GcgcCorruptedRegisterException: Problems in data base execution
		catch (GcgcCorruptedRegisterException e) 
		{
			String KEY = _ERROR_QS;

			double       particular = 0;
			String MESSAGE  = String_helper.format(
								((CenOpeResourceBundle) errorBundle).getString(_ERROR_QS),
								new Integer( (int) particular));

			throw Exception_helper.convertToCenBusinessRuleException
											( e,
											-100,
											KEY,
											MESSAGE);
		}
	} //end of getConsComb--------------------------------------------------------------------------
	/** convierte los datos a un objeto de resultado
	  * @param objValues
	  * @param stHeader
	  * @param stNodeStruct
	  * @param strPeriodicidad
	  * @param stRequest 
	  * @return ICenOpePaDiEnelResult.ConsComb
	  */
private ICenOpePaDiEnelResult.ConsComb getResultValues( 
													Object[][] objValues, 
													CenRqHeaderData stHeader, 
													CenOpePadiEnelNodeStruct stNodeStruct, 
													String strPeriodicidad,
													CenOpePaDiEnelRequestDOMImpl stRequest, 
													ResourceBundle errorBundle)
													throws InvalidResult, InvalidRequest,
													BusinessRuleException
	{ //-------------------------------------------------------
	  // Starts with an empty result, so a null row matrix still returns a result object with no
	  // entries.
	  ICenOpePaDiEnelResult.ConsComb result = null;
	  ICenOpePaDiEnelResult.ConsComb.List list = null;
	  result = new ICenOpePaDiEnelResult.ConsComb(); 
	  // variables de manejo:
	  Object[] objRow = null;
	  // Variables de datos:
	  int iNumNodes=0;
	  int iNumReadings = 0;
	  int iIndexReadings = 0;
	  boolean bNextGroup = false;
	  
	  // Readings are fetched once for the whole node structure with the fixed source "ENEL.BALAN"
	  // and code 400, and then matched against every row below.
	  CenOpePadiEnelReadingsRequestData stReadingsRequest = null;
	  CenOpePadiEnelValuesDataComparator stReadingsComparator = null;
	  CenOpePadiEnelReadingsValuesData stTempReading = null;
	  String szTempMeasureDesc = null;
//	 Lecturas obtenidas para los nodos de la consulta:
	  List lstReadingsObtained = null;
	// Crea datos de búsqueda de lecturas
	  stReadingsRequest = new CenOpePadiEnelReadingsRequestData(
												stNodeStruct,
												"ENEL.BALAN",
												400L,
												strPeriodicidad, 
												stRequest);
	  // This runs before the null check on objValues, so the readings query is executed even when
	  // there are no rows.
	  lstReadingsObtained = CenOpePadiEnelHelper.getPadiEnelMeasureReadings(
							 					stHeader,stReadingsRequest, errorBundle);
	  stReadingsComparator = new CenOpePadiEnelValuesDataComparator(stNodeStruct);
	  // The sort decides which reading comes last when several readings for one element share a
	  // measure description, because later matches overwrite earlier ones.
	  Collections.sort(lstReadingsObtained,stReadingsComparator);
	if(objValues != null)	
	{//objValues != null
		// Each row is expected to follow the layout left by processValuesQS: 0 to 5 are the levels
		// above the element, 6 and 7 the element, 8 the fuel, and 9 to 21 the quantities.
		int INT_ROWS = objValues.length;
		for(int i=0; i<INT_ROWS; i++)
		{ ////for FILAS	
			list = new ICenOpePaDiEnelResult.ConsComb.List();	
			// Ancho de columnas para cada fila:
			objRow = new Object[_NUMBER_COLUMNS_DATA];	
			// The freshly allocated array is discarded; objRow is an alias of the stored row, so
			// no copy is made.
			objRow = objValues[i];
			
			// Ids are parsed through their text form so that any numeric type the query returns is
			// accepted, and a missing id becomes 0.
			if(objRow[0]!=null)
			  list.setIdSecuencialUniNeg(new Long(""+objRow[0]));
			 else
			  list.setIdSecuencialUniNeg(0);
			 list.setDesUniNeg((String)objRow[1]);
			
			
			 if(objRow[2]!=null)
			   list.setIdSecuencialImpianto(new Long(""+objRow[2]));
			 else
			   list.setIdSecuencialImpianto(0);
			 list.setDesImpianto((String)objRow[3]);
			  
			 if(objRow[4]!=null)
			   list.setIdSecuencialModulo(new Long(""+objRow[4]));
			 else
			   list.setIdSecuencialModulo(0);
			 list.setDesModulo((String)objRow[5]);
			  
			 // Element id and description are set only when the row has an element; otherwise they
			 // keep the entry's defaults, and the readings loop below matches nothing.
			 if(objRow[6]!=null){
			  list.setIdSecuencialElementos(new Long(""+objRow[6]));
			  list.setDesElemento((String)objRow[7]);
			 }
			 list.setDesComb((String)objRow[8]);
			 
			 // Column 9 is the quantity after grouping, which is the sum of all merged rows.
			 if(objRow[9]!=null)
			  list.setCantidad(new Double(""+objRow[9]));
			 else
			  list.setCantidad(0);
			 
			 // Column 10 holds the sum of quantity times sulfur, so dividing by the total quantity
			 // gives the weighted average; for example, 10 units at 2 and 5 units at 4 give
			 // (20+20)/15 ≈ 2.67. A zero or missing quantity yields 0 instead of dividing.
			 if (objRow[9]!= null && objRow[10]!= null && (new Double(objRow[9].toString())).doubleValue()>0)
			   list.setAzufre((new Double(""+objRow[10])).doubleValue() / (new Double(""+objRow[9])).doubleValue());
			 else
			   list.setAzufre(0.00);
			 
			 // Same weighted average for column 12, the sum of quantity times the value in column
			 // 11.
			 if (objRow[9]!= null && objRow[12]!= null && (new Double(objRow[9].toString())).doubleValue()>0)
				   list.setPci((new Double(""+objRow[12])).doubleValue() / (new Double(""+objRow[9])).doubleValue());
			 else
				   list.setPci(0.00);
				 
			 // Column 12 is divided by one million here, and this cast requires it to be a Double,
			 // which holds after grouping because processValuesQS always stores a Double there.
			 if(objRow[12]!=null)
			   list.setEneTerm(((Double)objRow[12]).doubleValue()/1000000.0);
			 else
			   list.setEneTerm(0.0);		 

			 // Share of the utilized fuel in the group: column 19 over column 20. For example, 5
			 // utilized out of 20 gives 0.25, and with 80 in column 21 the rectified production
			 // energy is 20.
			 double porcProduccion = 0;//prm_Porc_Produccion
			 // When column 19 is 0 the share is forced to 0, which avoids dividing by a column 20
			 // that may also be 0.
			 if((new Double(objRow[19].toString())).doubleValue()==0)
				 porcProduccion =0;
			 else
				 porcProduccion = new Double(objRow[19].toString())/new Double(objRow[20].toString());
			// prm_eneRectProd
			 double eneRectProd = new Double(objRow[21].toString())*porcProduccion;
			
			// The energy and thermal fields are reset for every row, so a row with no matching
			// reading reports zeros rather than the values of another row.
			bNextGroup = false;
			iNumNodes = stNodeStruct.getNodesNumber();
			iNumReadings = lstReadingsObtained.size();
			iIndexReadings=0;
			list.setTermCom(0.0);
			list.setTermGlob(0.0);
			list.setEneBruta(0.0);
			list.setEneNeta(0.0);
			// Every reading is scanned for every row, so the cost grows as rows times readings.
			for(iIndexReadings=0;iIndexReadings < iNumReadings; iIndexReadings++)
			{	
				 stTempReading = (CenOpePadiEnelReadingsValuesData)lstReadingsObtained.get(iIndexReadings);
				
				// A reading belongs to the row only when its element node id equals the element id
				// in column 6.
				if (objRow[6] != null && stTempReading.getElmntNodeId() == (new Long(""+objRow[6])).longValue())
				{
					szTempMeasureDesc = stTempReading.getOpeMeasureDesc();
					// Gross energy reading: specific consumption is thermal energy over the
					// reading times 1000. For example, with 100 in column 18, 20 of rectified
					// energy and a reading of 2, the commercial value is 120/2000 = 0.06.
					if (szTempMeasureDesc.equals("ACT_BRUTA_D"))
					{ // ACT_BRUTA_D
						// A null or zero reading would make the ratio undefined, so only the gross
						// energy is set to 0 and the ratios are left unset.
						if (!stTempReading.getMeasureValueIsNull() && stTempReading.getMeasureValue()!=0 )
					   {
						double douTermGlob = new Double(""+objRow[12]);
						list.setCsdlGlob(douTermGlob/(stTempReading.getMeasureValue()*1000));
						
						double douTermCom = new Double(""+objRow[18])+eneRectProd;
						list.setCsdlCom(douTermCom/(stTempReading.getMeasureValue()*1000));
						list.setTermCom(douTermCom);
						list.setTermGlob(douTermGlob);
						list.setEneBruta(stTempReading.getMeasureValue());
					   }
						else
							list.setEneBruta(0.0);						
					}
					else if (szTempMeasureDesc.equals("ACT_NETA_D"))
					{ // ACT_NETA_D
						// Net energy reading: the same two ratios as the gross case, but divided
						// by the net value and stored in the net fields.
						if (!stTempReading.getMeasureValueIsNull() && stTempReading.getMeasureValue()!=0)
						{
						double douTermGlob = new Double(""+objRow[12]);
						list.setCsdnGlob(douTermGlob/(stTempReading.getMeasureValue()*1000));
						double douTermCom = new Double(""+objRow[18])+eneRectProd;
						list.setCsdnCom(douTermCom/(stTempReading.getMeasureValue()*1000));
						list.setTermCom(douTermCom);
						list.setTermGlob(douTermGlob);
						list.setEneNeta(stTempReading.getMeasureValue());
						}
						else
						list.setEneNeta(0.0);
					}	
				} // Identificador de nodo encontrado
				else
				{
					bNextGroup = true;
				}	
			} //end of for para iteración de lecturas obtenidas
			// Columns 15 and 16 are copied straight through and are left unset when null.
			if(objRow[15]!=null)
			  list.setCsil((new Double(""+objRow[15])).doubleValue());
				
			if(objRow[16]!=null)
			  list.setCsin((new Double(""+objRow[16])).doubleValue());			

			// Each source row produces exactly one entry, in the order of the grouped matrix.
			result.addList(list);
			
		} //end of for FILAS
	
	} //end of if  
  
	return result;
} //end of getResultValues------------------------------------------------	

	/** Agrupa los resultados de QS por elemento y combustible, acumulando cantidades y energías.
	  * @param objValues_QS
	  * @return Object[][]
	  */
	private Object[][] processValuesQS(Object[][] objValues_QS)
		throws CenBusinessRuleException
	{ //--------------------------------------------------------
		// Stays null when the input is null, so a missing query result passes through as null.
		Object[][] objData = null;
		// variables de manejo:
		Object[] objRow = null;//general
		int i=0;
		if(objValues_QS!=null){
			int INT_ROWS = objValues_QS.length;
			ArrayList objDataTemp = new ArrayList();
			Object[] objRowTemp = null;
			// Each query row is compared with every group built so far, so the work grows with the
			// square of the row count.
			for(int iQS=0;iQS<INT_ROWS;iQS++){
				objRowTemp = objValues_QS[iQS];
				boolean bInserted = false;
				for(int iList=0;iList<objDataTemp.size();iList++){
					Object[] objRowTemp2 = (Object[])objDataTemp.get(iList);
					// Groups are keyed on element (column 6) together with fuel (column 8); rows
					// of one element with different fuels stay separate.
					if(objRowTemp2[6].equals(objRowTemp[6]) && objRowTemp2[8].equals(objRowTemp[8])){
						// The quantities are added, for example 10 and 5 giving 15.
						objRowTemp2[9] = new Double((new Double(objRowTemp2[9].toString())).doubleValue() + (new Double(objRowTemp[9].toString())).doubleValue());
						// Column 12 gathers quantity times column 11 for each merged row, which
						// getResultValues later divides by the total quantity.
						objRowTemp2[12] = new Double((new Double(""+objRowTemp2[12].toString())).doubleValue() + (new Double(""+objRowTemp[9])).doubleValue() * (new Double(""+objRowTemp[11])).doubleValue());
						// Sulfur weight is added only when both the group and the new row have a
						// value, so a group that started without one keeps null.
						if(objRowTemp2[10] != null && objRowTemp[10] != null)
							objRowTemp2[10] = new Double((new Double(""+objRowTemp2[10].toString())).doubleValue() + (new Double(""+objRowTemp[9])).doubleValue() * (new Double(""+objRowTemp[10])).doubleValue());
						
						// The classification in column 17 decides where the quantity goes: the
						// utilized code adds to the utilized energy (18), the utilized quantity
						// (19) and the total (20); no code sets column 21 from this row alone; any
						// other code adds only to the total (20).
						if(objRowTemp[17]!=null && (objRowTemp[17].toString()).equals(CenOpeShared.getOPECmbConsumUtiliz()))
						{
							objRowTemp2[18] = new Double((new Double(objRowTemp2[18].toString())).doubleValue()+(new Double(objRowTemp[9].toString())).doubleValue()*(new Double(objRowTemp[11].toString())).doubleValue());
							objRowTemp2[19] = new Double((new Double(objRowTemp2[19].toString())).doubleValue()+(new Double(objRowTemp[9].toString())).doubleValue());
							objRowTemp2[20] = new Double((new Double(objRowTemp2[20].toString())).doubleValue()+(new Double(objRowTemp[9].toString())).doubleValue());
						}
						else if(objRowTemp[17]==null)	
						{
							
							// Column 21 is replaced rather than added, so in a group it holds the
							// value from the last merged row that has no class.
							objRowTemp2[21] = new Double((new Double(objRowTemp[9].toString())).doubleValue()*(new Double(objRowTemp[11].toString())).doubleValue());
						}
						else 
							objRowTemp2[20] = new Double((new Double(objRowTemp2[20].toString())).doubleValue()+(new Double(objRowTemp[9].toString())).doubleValue());
						// Because the keys in objDataTemp are unique, at most one group matches,
						// even though the loop keeps scanning.
						bInserted = true;
					}
				}
				// The first row of a group has its columns converted from unit values into
				// weighted totals, using the same class rules, so later merges can simply add to
				// them.
				if(!bInserted){
					
					if(objRowTemp[17]!=null && (objRowTemp[17].toString()).equals(CenOpeShared.getOPECmbConsumUtiliz()))
					{						
					   objRowTemp[18] = new Double((new Double(objRowTemp[9].toString())).doubleValue()*(new Double(objRowTemp[11].toString())).doubleValue());
					   objRowTemp[19] = new Double(objRowTemp[9].toString());
					   objRowTemp[20] = new Double(objRowTemp[9].toString());
					}
					else if(objRowTemp[17]==null)	
					{					
						objRowTemp[21] = new Double((new Double(objRowTemp[9].toString())).doubleValue()*(new Double(objRowTemp[11].toString())).doubleValue());
					}
					else objRowTemp[20] = new Double(objRowTemp[9].toString());
					
					objRowTemp[12] = new Double((new Double(""+objRowTemp[9])).doubleValue() * (new Double(""+objRowTemp[11])).doubleValue());
					if(objRowTemp[10] != null)
						objRowTemp[10] = new Double((new Double(""+objRowTemp[9])).doubleValue() * (new Double(""+objRowTemp[10])).doubleValue());
					// The stored group is a shallow copy of the row array, so later merges write
					// into the copy and not into the query's row.
					objDataTemp.add(objRowTemp.clone());
				}
			}
			// When there are no rows, the input stays in place and the method returns an empty
			// matrix.
			if(!objDataTemp.isEmpty()){
				objValues_QS = new Object[objDataTemp.size()][_NUMBER_COLUMNS_QS];
				for(int iList=0;iList<objDataTemp.size();iList++)
					objValues_QS[iList] = (Object[])objDataTemp.get(iList);
			}		
			// The width of the new matrix does not matter, because every slot is then replaced by
			// a whole row array.
			INT_ROWS = objValues_QS.length;
			objData = new Object[INT_ROWS][_NUMBER_COLUMNS_DATA];
			for(i=0; i<INT_ROWS; i++){ 
				objRow = new Object[_NUMBER_COLUMNS_DATA];
				objRow = objValues_QS[i];


				// A row with no top level is shifted up by one level pair; columns 6 and 7 keep
				// the element, so after the shift the element appears in both 4/5 and 6/7.
				if(objRow[0]==null){
//					Sin unidad de negocio: se desplazan los datos de los niveles inferiores
					objRow[0] = objRow[2];
					objRow[1] = objRow[3];
					objRow[2] = objRow[4];
					objRow[3] = objRow[5];
					objRow[4] = objRow[6];
					objRow[5] = objRow[7];
					objData[i] = objRow;//QS
				}
				else
					objData[i] = objRow;//QS
				
			}
		}
		return objData;
	} //end of ProcessValuesQS---------------------------------------------------

	/** Obtiene los valores desde la base de datos mediante el Query System y los almacena en un vector */
	private Object[][] obtainValuesQS(
						CenRqHeaderData stHeader,
						long loIdSeqElements,
						Date dFecha,
						String strPeriodicidad)
						throws SQLException, CenBusinessRuleException,
						GcqsQuerySystemException, GcgcCorruptedRegisterException,
						InvalidRequest
	{ //---------------------------------------------------------------------
	  // variables de manejo:
	  Object[][] objArg = null;
	  Object[][] objValues = null;
	  Object[] objRow = null;
	  List<?> listData = null;
	  List<?> listValues = null;
	  SimpleDateFormat dateFormat = null;
	  // Builds the single row of eleven query arguments; the order of the indices, not the order
	  // of the statements, is what the query reads.
	  dateFormat = new SimpleDateFormat(_FORMATO_FECHA);
	  Vector listAux = new Vector();
	  boolean lb_isInTree = false;
	  CenOpePadiEnelHelper objHelper = new CenOpePadiEnelHelper();
	// Crea las lineas de argumentos para enviar al método
	// de sistema:
	  objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
	  
	  objArg[0][0] = CenOpeShared.getOpeCodTipoElementoUnidadNegocio();//CenCodTipoElemento
	  objArg[0][1] = CenOpeShared.getCodStationNet();//CenCodClaseElemento
	  // The header's language code is sent in upper case.
	  objArg[0][2] = (stHeader.getLanguage().getLanguageCode()).toUpperCase();//CenCodIsoIdioma
	  objArg[0][3] = CenOpeShared.getOpeParam2ConsultConsum();//CenParam2
	  objArg[0][4] = CenOpeShared.getOpePadiCmbCsil();//CAMPO DE FUNCIONALIDAD PARA Ofertas
	  objArg[0][6] = strPeriodicidad;// Periodicidad para la consulta
	  objArg[0][5] = CenOpeShared.getOpePadiCmbCsin();//CAMPO DE FUNCIONALIDAD PARA Ofertas
	  objArg[0][7]=  CenOpeShared.getCodTipoElementoArea();
	  objArg[0][8] = new Long(loIdSeqElements);
	  objArg[0][9] = CenOpeShared.getLevelNodes();
	  // The day is sent as text in the fixed pattern and not as a date value.
	  objArg[0][10] = dateFormat.format(new Timestamp(dFecha.getTime()));// Selected date
	// Llama al método de sistema:
	  listData = CenOpeQueryHelper.callQuerySystem(objArg,_STR_METHOD_NAME,stHeader, stHeader.getConn());
	  // Only the first result set of the call is read.
	  if(listData!=null && !listData.isEmpty())
	  {
		listValues = (List)((Vector)listData).elementAt(0);
		if(listValues!=null && !listValues.isEmpty())
		{//Crea una matriz con los datos obtenidos
			int INT_ROWS = listValues.size();
			// If the query returns rows but none pass the tree filter, this empty matrix is
			// returned instead of null.
			objValues = new Object[0][21];
			// Rows are visited from last to first, so the matrix returned is in the reverse of the
			// query's order, and that order shapes the order of the groups and of the result.
			for(int i=INT_ROWS-1; i>=0; i--)
			{ //for(
				objRow = new Object[21];
				objRow = (Object[])((Vector)listValues).elementAt(i);
				//--Filtra los nodos que no pertenecen al árbol virtual-------------------------------
				if(!(objRow[6] ==null) && _ID_ARBOL_VIRTUAL > 0L){
					lb_isInTree = objHelper.isInTree(Long.parseLong(objRow[6].toString()), _ID_ARBOL_VIRTUAL, stHeader.getConn());
					if(lb_isInTree){
						listAux.add(objRow);
					}
				//-----------------------------------------------------------------------------------------------
				}else{listAux.add(objRow);}
			}//end for		
			
			// Each row array is stored as it is, so rows keep the column count the query returned.
			if(!listAux.isEmpty()){
				objValues = new Object[listAux.size()][_NUMBER_COLUMNS_DATA];
				for(int j=0;j<listAux.size();j++){
					objValues[j] = (Object[])listAux.elementAt(j) ;
				}
		}
		}//end if
	  }//end if
	// Returns null when the query gives no result set or an empty one.
	return objValues;
	} //end of obtainValuesQS------------------------------------------------
	//-----------------------------------------------------------------------------
	public Long _ID_ARBOL_VIRTUAL = new Long(0);
} //end of class----------------------------------------------------------
