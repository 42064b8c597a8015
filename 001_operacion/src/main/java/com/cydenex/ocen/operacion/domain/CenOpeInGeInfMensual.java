package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunParametros;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeInfMensualRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeInfMensualResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeInfMensualRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeInfMensualResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeInGeInfMensual extends CenOpeStandardService
//--------------------------------------------------------------------------
{

	// constants
	private static final int _INITIAL_SIZE = 100;
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";
	private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
	private static final String _ERROR_SQL = "ErrorWhileOperatingDatabase";

	private static final String _STR_METHOD_NAME = "CENOPE_MET_REPORT_MENSUAL_INDISPONIBILIDADES";
	private static final int _NUMBER_COLUMNS_QS = 14;
	private static final int _NUMBER_COLUMNS_DATA = 14;
	private static final int _NUMBER_COLUMNS_GROUP = 10;
	private static final int _NUMBER_ARGUMENTS = 9;
	private static final int _NUMBER_QUERIES = 1;
	
	private static final String _POT_MAX_NETA = "POT_MAX_NE";	
	private static final String _COD_PARAMETRO = "cod_parametro";	
	

	public void executeBusiness( ExecuteObject object ) throws CenBusinessRuleException
	//-------------------------------------------------
	{
		Object[][] objValues_QS                       = null;
		Object[][] objValuesProcess_QS                = null;
		Object[]   objRow                             = null;
		List       vecValuesGroups                    = null;
		Calendar   calFirstDayMonth                   = Calendar.getInstance();
		Calendar   calLastDayMonth                    = Calendar.getInstance();
		Calendar   calFirstDayYear                    = Calendar.getInstance();
		Calendar   calLastDayYear                     = Calendar.getInstance();
		ParsePosition pos                             = null;
		String dateString                             = null;
		SimpleDateFormat formatter                    = new SimpleDateFormat ("yyyy-MM-dd H:mm:ss");
		List       lIngeTramos                        = new Vector();
		List       lIngeTramosAsc                     = new Vector();
		ICenOpeInGeInfMensualResult result            = null;
		
		try
		{
			// The month range must be computed first, because the query uses it as arguments and
			// every later step clips to it.
			calculateDates(object, calFirstDayMonth,
			               calLastDayMonth, calFirstDayYear,
			               calLastDayYear);

			objValues_QS = obtainValuesQS(object, calFirstDayMonth,
			                              calLastDayMonth);
			
			/* Monta una lista con los tramos */
			if( objValues_QS != null )
			{
				for ( int i = 0; i < objValues_QS.length; i++)
				{
					// Query row columns: 0-4 levels, 5 incidence id, 6 start, 7 end, 8 tramo
					// energy, 9 max net power, 10 node code, 11 tramo id, 12 available power, 13
					// creation time.
					objRow = new Object[_NUMBER_COLUMNS_QS];
					objRow = objValues_QS[i];
					
					if (objRow[6] != null)
					{
						DegeIngeTramo tramo = new CenOpeInGeInfMensual.DegeIngeTramo();
						tramo.setCodNodoAsociado(String.valueOf(
												objRow[10]));
						tramo.setIdTramo(new Long(String.valueOf(objRow[11])).longValue());
						// The power columns may use a decimal comma, which Double.parseDouble does
						// not accept, so the comma is replaced with a point first.
						tramo.setPotDisponible(Double.parseDouble(
												String.valueOf(
														objRow[12]).replace(',','.')));
						tramo.setPotMaxima(Double.parseDouble(
												String.valueOf(
														objRow[9]).replace(',','.')));
						
						// The format and parse round trip truncates the value to whole seconds,
						// dropping milliseconds and Timestamp nanoseconds. This lets the bounds
						// compare exactly with the month calendars in calculateHours.
						dateString = formatter.format(objRow[6]);
						pos = new ParsePosition(0);
						java.util.Date date = formatter.parse( dateString, pos );
						tramo.setTsFecIni( new Timestamp(date.getTime()) );
						
						dateString = formatter.format(objRow[7]);
						pos = new ParsePosition(0);
						date = formatter.parse( dateString, pos );
						tramo.setTsFecFin( new Timestamp(date.getTime()) );
						
						dateString = formatter.format(objRow[13]);
						pos = new ParsePosition(0);
						date = formatter.parse( dateString, pos );
						tramo.setTsFecCreacion( new Timestamp(date.getTime()) );
						
						lIngeTramos.add(tramo);
					}
				}				
			}
			
			// obtainValuesQS builds its rows from last to first, so lIngeTramos follows
			// objValues_QS in reversed query order. Reversing once more puts lIngeTramosAsc back
			// in the order the query returned.
			for (int i=lIngeTramos.size()-1; i>=0; i--)
			{
				lIngeTramosAsc.add(lIngeTramos.get(i));
			}
			
			objValuesProcess_QS = processValuesQS( objValues_QS, lIngeTramos, lIngeTramosAsc, 
			                                       calFirstDayMonth, calLastDayMonth,
			                                       calFirstDayYear, calLastDayYear );

			vecValuesGroups = calculateGroupValues( objValuesProcess_QS );

			result = getResultValues( vecValuesGroups );

			object.setBusinessObject( result );
		}
		catch (BusinessRuleException e)
		{
			throw new CenBusinessRuleException(
				-100, e
						.getErrorDescription(), e.getErrorDescription());
		}
		catch (InvalidResult e)
		{
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper.format(object
					.getBundleValue(_ERROR_XML), new Integer(1));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, -100,
				KEY, MESSAGE);
		}
		catch (InvalidRequest e)
		{
			final String KEY = _ERROR_XML;
			final String MESSAGE = String_helper.format(object
					.getBundleValue(_ERROR_XML), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, -100,
				KEY, MESSAGE);
		}
		catch (GcqsQuerySystemException e)
		{
			final String KEY = _ERROR_QS;
			final String MESSAGE = String_helper.format(object
					.getBundleValue(_ERROR_QS), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, -100,
				KEY, MESSAGE);
		}
		catch (SQLException e)
		{
			final String KEY = _ERROR_SQL;
			final String MESSAGE = String_helper.format(object
					.getBundleValue(_ERROR_SQL), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, -100,
				KEY, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			final String KEY = _ERROR_QS;
			final String MESSAGE = String_helper.format(object
					.getBundleValue(_ERROR_QS), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
				e, -100,
				KEY, MESSAGE);
		}        
	}

	public String toString()
	//----------------------
	{
		return ObjectAnalyzer.toString( this, false, true );
	}
	
	/**
	 **********************************************************************
	 * Returns the result depending on the values received as parameter.
	 * @param vecGroups
	 **********************************************************************
	 */
	private static ICenOpeInGeInfMensualResult getResultValues( List vecGroups )
		throws InvalidResult
	//----------------------------------------------------------------------------
	{
		ICenOpeInGeInfMensualResult result                     = null;
		ICenOpeInGeInfMensualResult.Row rRow                   = null;
		
		result = new CenOpeInGeInfMensualResultDOMImpl();
		
		Object[] objGroup = null;
		
		if ( vecGroups != null )
		{
			
			final int INT_ROWS = vecGroups.size();
			
			for ( int i = 0; i < INT_ROWS; i++ )
			{
				
				rRow = new ICenOpeInGeInfMensualResult.Row();
				
				objGroup = (Object[]) vecGroups.get(i);					
				
				rRow.setNivel0               ( (String) objGroup[0] );
				rRow.setNivel1               ( (String) objGroup[1] );
				rRow.setNivel2               ( (String) objGroup[2] );
				rRow.setNivel3               ( (String) objGroup[3] );
				rRow.setNivel4               ( (String) objGroup[4] );
				rRow.setNum                  ( (Long) objGroup[5] );
				rRow.setHours                ( (Double) objGroup[6] );
				rRow.setEnergy               ( (Double) objGroup[7] );
				rRow.setEnergyPossibleMonth  ( (Double) objGroup[8] );
				rRow.setEnergyPossibleYear   ( (Double) objGroup[9] );
				
				result.addRow( rRow );
				
			}
			
		}
		
		return result;
		
	}
	
	/**
	 **********************************************************************
	 * Computes the first and last days of the month and the first and
	 * the last days of the year.
	 * @param object
	 * @param calFirstDayMonth
	 * @param calLastDayMonth
	 * @param calFirstDayYear
	 * @param calLastDayYear
	 **********************************************************************
	 */
	private static void calculateDates( ExecuteObject object,
	                                    Calendar calFirstDayMonth, 
	                                    Calendar calLastDayMonth, 
	                                    Calendar calFirstDayYear,
	                                    Calendar calLastDayYear ) 
		throws InvalidRequest
	//----------------------------------------------------------------------------
	{
		
		Calendar calMonth = Calendar.getInstance();
		CenOpeInGeInfMensualRequestDOMImpl request = 
			(CenOpeInGeInfMensualRequestDOMImpl)object.getRequest();
		ICenOpeInGeInfMensualRequest.Global rGlobal = request.getGlobal();
		
		calMonth.setTime( rGlobal.getDateReport() );
		
		calFirstDayMonth.set( calMonth.get(Calendar.YEAR), 
		                      calMonth.get(Calendar.MONTH), 
		                      1, 0, 0, 0 );
		// The last second of the month plus one second gives the first instant of the next month,
		// so the range covers whole days. A 30-day month gives 30*24 = 720 hours.
		calLastDayMonth.set( calMonth.get(Calendar.YEAR), 
		                     calMonth.get(Calendar.MONTH), 
		                     calMonth.getActualMaximum(Calendar.DAY_OF_MONTH), 
		                     23, 59, 59 );
		calLastDayMonth.add( Calendar.SECOND, 1 );
		                     
		calFirstDayYear.set( calMonth.get( Calendar.YEAR ), 1, 1, 0, 0, 0 );
		calLastDayYear.set( calMonth.get( Calendar.YEAR ), 12, 31, 23, 59, 59 );
		calLastDayYear.add( Calendar.SECOND, 1 );
		
	}

	/**
	 * Rows must arrive ordered by the five level columns. Consecutive rows with equal levels form
	 * one group, and a change of any level closes the current group. Each group array holds levels
	 * 0-4, the count, hours, energy, and the month and year possible energies, which is the layout
	 * getResultValues casts.
	 */
	private static List calculateGroupValues( Object[][] objValues )
	//----------------------------------------------------------
	{
		
		List        vecGroups                         = null;
		Object[]    objGroup                          = null;
		Object[]    objRow                            = null;		
		String      nivel0                            = null;
		String      nivel1                            = null;
		String      nivel2                            = null;
		String      nivel3                            = null;
		String      nivel4                            = null;		
		long        id_inge_incidencia                = 0l;
		long        num_incidences_causa               = 0l;
		long        id_incidencia_aux                 = 0l;						
		double      total_hours_group                 = 0D;
		double      total_energy_group                = 0D;
		Double      energy_pos_month_group            = null;
		Double      energy_pos_year_group             = null;
		
		if ( objValues != null )
		{
			
			vecGroups = new Vector( _INITIAL_SIZE );
			
			final int INT_ROWS = objValues.length;
			
			if ( INT_ROWS > 0 )
			{
				nivel0 = "" + objValues[0][0];
				nivel1 = "" + objValues[0][1];
				nivel2 = "" + objValues[0][2];
				nivel3 = "" + objValues[0][3];
				nivel4 = "" + objValues[0][4];
				// Possible energies are taken from the first row of each group only, so every row
				// in a group is expected to carry the same values.
				energy_pos_month_group = new Double( "" + objValues[0][8] );
				energy_pos_year_group = new Double( "" + objValues[0][9] );				
			}
		
			for ( int i = 0; i < INT_ROWS; i++ )
			{
				
				objRow = new Object[_NUMBER_COLUMNS_DATA];
				
				objRow = objValues[i];
				
				// A null incidence id keeps the previous row's id, so that row counts as the same
				// incidence.
				if ( objRow[5] != null )
					id_incidencia_aux = new Long( "" + objRow[5] ).longValue();
					
				// The first group was seeded from row 0, so a break can only happen after at least
				// one row has been added to it.
				if ( !nivel0.equals( "" + objRow[0] ) || 
					!nivel1.equals( "" + objRow[1] ) ||
					!nivel2.equals( "" + objRow[2] ) ||
					!nivel3.equals( "" + objRow[3] ) ||
					!nivel4.equals( "" + objRow[4] ) )
				{

					objGroup = new Object[_NUMBER_COLUMNS_GROUP];
					
					objGroup[0] = nivel0;
					objGroup[1] = nivel1;
					objGroup[2] = nivel2;
					objGroup[3] = nivel3;
					objGroup[4] = nivel4;					
					objGroup[5] = new Long( num_incidences_causa );
					objGroup[6] = new Double( total_hours_group );
					objGroup[7] = new Double( total_energy_group );
					objGroup[8] = energy_pos_month_group;
					objGroup[9] = energy_pos_year_group;					
					
					vecGroups.add( objGroup );
					
					nivel0               = "" + objRow[0];
					nivel1               = "" + objRow[1];
					nivel2               = "" + objRow[2];
					nivel3               = "" + objRow[3];
					nivel4               = "" + objRow[4];
					energy_pos_month_group   = new Double( "" + objRow[8] );
					energy_pos_year_group    = new Double( "" + objRow[9] );
					id_inge_incidencia    = id_incidencia_aux;
					num_incidences_causa = 1l;
					total_hours_group = 0D;
					total_energy_group = 0D;
					
				}
				
				// Only a change of id between consecutive rows increases the count. Repeated ids
				// are counted once only when they are adjacent.
				if ( id_inge_incidencia != id_incidencia_aux )
				{
					
					num_incidences_causa++;
					id_inge_incidencia = id_incidencia_aux;
					
				}
				
				total_hours_group  += (new Double( "" + objRow[6] ) ).doubleValue();
				total_energy_group += (new Double( "" + objRow[7] ) ).doubleValue();			
				
			}
			
			// The last group is never closed by a level change inside the loop, so it is emitted
			// here.
			if ( INT_ROWS > 0 )
			{
				
				objGroup = new Object[_NUMBER_COLUMNS_GROUP];
				
				objGroup[0] = nivel0;
				objGroup[1] = nivel1;
				objGroup[2] = nivel2;
				objGroup[3] = nivel3;
				objGroup[4] = nivel4;				
				objGroup[5] = new Long( num_incidences_causa );
				objGroup[6] = new Double( total_hours_group );
				objGroup[7] = new Double( total_energy_group );
				objGroup[8] = energy_pos_month_group;
				objGroup[9] = energy_pos_year_group;				
				
				vecGroups.add( objGroup );
				
			}
			
		}
		
		return vecGroups;
		
	}

	/**
	 **********************************************************************
	 * Processes the data obtained from the query system.
	 * @param objValues_QS
	 * @param lIngeTramos
	 * @param lIngeTramosAsc
	 **********************************************************************
	 */
	private static Object[][] processValuesQS( Object[][] objValues_QS, 
	                                           List lIngeTramos, 
	                                           List lIngeTramosAsc,
	                                           Calendar calFirstDayMonth,
	                                           Calendar calLastDayMonth,
	                                           Calendar calFirstDayYear,
	                                           Calendar calLastDayYear )
	//-------------------------------------------------------------------------
	{

		Object[][] objData                      = null;
		Object[]   objRow                       = null;
		Calendar   calIniTramo                  = Calendar.getInstance();
		Calendar   calFinTramo                  = Calendar.getInstance();
		Double     energy_total_tramo           = new Double( 0D );
		Double     energy_month_tramo			= null;
		Double     hours_month_tramo            = null;
		Double     energy_month_pos_group       = null;
		Double     energy_year_pos_group        = null;
		Double     max_pot_neta_group           = null;
		ParsePosition pos                       = null;
		String dateString                       = null;
		SimpleDateFormat formatter              = new SimpleDateFormat ("yyyy-MM-dd H:mm:ss");
		DegeIngeTramo tramo                     = null;
		int        j							= 0;
		
		if ( objValues_QS != null )
		{
			final int INT_ROWS = objValues_QS.length;
			
			objData = new Object[INT_ROWS][_NUMBER_COLUMNS_GROUP];
			
			for( int i = 0; i < INT_ROWS; i++ )
			{

				objRow = new Object[_NUMBER_COLUMNS_QS];
				objRow = objValues_QS[i];
				
				if (objRow[6] != null)
				{
					// j only advances on rows with a non-null start column. This is the same
					// filter executeBusiness uses when it fills lIngeTramos in the same order, so
					// the two loops must always skip the same rows.
					tramo = (DegeIngeTramo)lIngeTramos.get(j);
					j++;
					
					dateString = formatter.format(objRow[6]);
					pos = new ParsePosition(0);
					Date dateIni = formatter.parse( dateString, pos );
					
					dateString = formatter.format(objRow[7]);
					pos = new ParsePosition(0);
					Date dateFin = formatter.parse( dateString, pos );					
					
					calIniTramo.setTime(dateIni);
					calFinTramo.setTime(dateFin);
					
					energy_total_tramo = new Double( "" + objRow[8] );
				}
				
				max_pot_neta_group = new Double(
									new String(""+objRow[9]).replace(',','.'));

				if (objRow[6] != null)
				{
					hours_month_tramo =
						calculateHours( calFirstDayMonth, calLastDayMonth,
						                calIniTramo, calFinTramo );
					
					energy_month_tramo = 
						calculateEnergyTramo(tramo, 
						                     lIngeTramosAsc,
											calFirstDayMonth,
											calLastDayMonth);
				}
				else
				{
					hours_month_tramo = new Double( 0D );
					energy_month_tramo = new Double( 0D );
				}
				
				energy_month_pos_group =
					calculateEnergyPossibleGroup( calFirstDayMonth, 
												  calLastDayMonth,
												  max_pot_neta_group );
				
				energy_year_pos_group =
					calculateEnergyPossibleGroup( calFirstDayYear,
												  calLastDayYear,
												  max_pot_neta_group );
				
				// A null first level becomes "" so that calculateGroupValues can compare it with
				// equals.
				if ((String)objRow[0] == null)
					objRow[0] = "";
				
				objData[i][0] = objRow[0];
				objData[i][1] = objRow[1];
				objData[i][2] = objRow[2];
				objData[i][3] = objRow[3];
				objData[i][4] = objRow[4];				
				objData[i][5] = objRow[5];
				objData[i][6] = hours_month_tramo;
				objData[i][7] = energy_month_tramo;
				objData[i][8] = energy_month_pos_group;
				objData[i][9] = energy_year_pos_group;

			}
			
		}
		
		return objData;
		
	}
	
	/**
	 * Possible energy is the hours in the range times the maximum net power. Example: 720 h at 200
	 * gives 144000. A range that is zero or negative gives 0.
	 */
	private static Double calculateEnergyPossibleGroup( Calendar calInitial, Calendar calEnd,
	                                                    Double max_pot_net )
	//------------------------------------------------------------------------------------------------
	{
		
		Double energy                                      = null;
		double energy_possible							   = 0D;
		double total_hours                                 = 0D;
		
		total_hours  = calEnd.getTime().getTime();
		total_hours -= calInitial.getTime().getTime();
		total_hours /=  ( 1000 * 60 * 60 );
		
		if ( total_hours > 0D )
		{
			
			energy_possible = max_pot_net.doubleValue() * total_hours;
			
		}
		
		energy = new Double( energy_possible );
		
		return energy;
		
	}

	/**
	 * This prorates a tramo's total energy by the hours that fall in the month. Example: 1000 over
	 * a 100 h tramo with 40 h in the month gives 400.
	 */
	private static Double calculateEnergy( Calendar   calIniTramo,
	                                       Calendar   calFinTramo,
	                                       double     energy_total_tramo,
	                                       double     hours_monthly_tramo )
	//-----------------------------------------------------------------------
	{
		
		Double energy                                      = null;
		double energy_month									= 0D;
		double total_hours_tramo                           = 0D;
		
		total_hours_tramo  = calFinTramo.getTime().getTime();
		total_hours_tramo -= calIniTramo.getTime().getTime();
		total_hours_tramo /=  ( 1000 * 60 * 60 );
		
		if ( total_hours_tramo > 0D )
		{
				
			energy_month = (energy_total_tramo * hours_monthly_tramo) / total_hours_tramo;
		
		}
			
		energy = new Double( energy_month );

		return energy;
		
	}
	
	/**
	 **********************************************************************
	 * Computes the energy of a tramo.
	 * @param tramo
	 * @param lIngeTramos
	 * @param calFirstDayMonth
	 * @param calLastDayMonth
	 **********************************************************************
	 */
	private static Double calculateEnergyTramo( DegeIngeTramo tramo,
	                                            List lIngeTramos,
	                                            Calendar calFirstDayMonth,
	                                            Calendar calLastDayMonth )
	//-------------------------------------------------------------------------------
	{
		double dPotDisp = 0D;
		double dPotDispAux = 0D;
		double dEnergia = 0D;
		Calendar calIni = Calendar.getInstance();
		Calendar calFin = Calendar.getInstance();
		List lSolapa = new Vector();
		boolean bCalculate=false;
		
		//Si el tramo empieza antes que calFirstMonth o termina despu?s
		//que calLastMonth --> Hay que modificar el tramo poniendo que
		//calcule ?nicamente sobre el mes
		if (tramo.getTsFecIni().before(calFirstDayMonth.getTime()))
		{
			tramo.setTsFecIni(new Timestamp(calFirstDayMonth.getTimeInMillis()));
		}
		
		if (tramo.getTsFecFin().after(calLastDayMonth.getTime()))
		{
			tramo.setTsFecFin(new Timestamp(calLastDayMonth.getTimeInMillis()));
		}
		
		//A?ade el tramo a un listado
		lSolapa.add(tramo);
			
		// lSolapa grows while this loop runs, and size() is read on every pass, so the pieces
		// added below are processed too. Each piece is matched against at most one overlapping
		// tramo before the break. Any leftover parts go back into the list for another pass.
		for (int i=0; i<lSolapa.size(); i++)
		{
			//Selecciona el primer tramo de lSolapa
			DegeIngeTramo tramoInd = (DegeIngeTramo)lSolapa.get(i);
			bCalculate=false;
				
			//Busca en la lista de todos los tramos 
			// para el mismo c?digo de nodo los que solapan con ?l.
			for (int j=0; j<lIngeTramos.size(); j++)
			{
				DegeIngeTramo tramoSolape = (DegeIngeTramo)lIngeTramos.get(j);
					
				//Si el c?digo de tramo no es el mismo y
				//se solapa temporalmente
				if ((tramoInd.getIdTramo()!=
				     tramoSolape.getIdTramo()) &&
					tramoInd.getCodNodoAsociado().equals(
							tramoSolape.getCodNodoAsociado()) &&
					(tramoSolape.getTsFecIni().before(
									tramoInd.getTsFecFin()) &&
					tramoSolape.getTsFecFin().after(
									tramoInd.getTsFecIni())) &&
					(tramoSolape.getPotDisponible()>=
							tramoInd.getPotDisponible()))
				{
					dPotDisp = tramoInd.getPotDisponible();
					
					dPotDispAux = tramoSolape.getPotDisponible();
							
					//Si inicio del tramo solape es posterior al inicio del tramoInd
					if (tramoSolape.getTsFecIni().after(
									tramoInd.getTsFecIni()))
					{
						//Si fin del tramo solape es posterior al fin del tramoInd
						if (tramoSolape.getTsFecFin().after(
										tramoInd.getTsFecFin()))
						{
							//Calcula las horas para ese tramo
							calIni.setTime(tramoSolape.getTsFecIni());
							calFin.setTime(tramoInd.getTsFecFin());
							Double dHours = calculateHours(calFirstDayMonth,calLastDayMonth,
								               calIni, calFin);
							
							// When the powers differ, the overlapped hours are charged at the
							// power difference. The part before the overlap is re-queued as a new
							// piece. Example: this piece at 50, the other tramo at 80, a 4 h
							// overlap gives (80-50)*4 = 120.
							if (dPotDispAux != dPotDisp)
							{
								//La energia se suma al resto de energia
								dEnergia+= (dPotDispAux-dPotDisp)*dHours;
											
								//A?ade al listado de comparaci?n
								//un tramo con la misma potencia que el tramoInd, pero
								//que termina donde empieza el tramoSolape
								DegeIngeTramo tramoNew = tramoInd.getCopia();
								tramoNew.setTsFecFin(tramoSolape.getTsFecIni());
								lSolapa.add(tramoNew);
											
								//Siguiente tramo de lSolapa
								bCalculate=true;
								break;
							}
							//Si tienen la misma potencia
							else
							{
								//Si el tramo creado ha sido al final del creado desde
								//la aplicaci?n
								if (tramoInd.getTsFecCreacion().after(
												tramoSolape.getTsFecCreacion()) )
								{
									//A?ade al listado de comparaci?n
									//un tramo con la misma potencia que el tramoInd, pero
									//que termina donde empieza el tramoSolape
									DegeIngeTramo tramoNew = tramoInd.getCopia();
									tramoNew.setTsFecFin(tramoSolape.getTsFecIni());
									lSolapa.add(tramoNew);									
									
									bCalculate=true;
									break;
								}
							}
						}
						//Si inicio del tramo solape es posterior al inicio del tramoInd
							//Si fin del tramo solape es anterior al fin del tramoInd
						else
						{
							//Calcula las horas para ese tramo
							calIni.setTime(tramoSolape.getTsFecIni());
							calFin.setTime(tramoSolape.getTsFecFin());
							Double dHours = calculateHours(calFirstDayMonth,calLastDayMonth,
								               calIni, calFin);
							
							//Si solapan tienen distinta potencia
							if (dPotDisp != dPotDispAux)
							{
								//La energia se suma al resto de energia
								dEnergia+= (dPotDispAux-dPotDisp)*dHours;
										
								//A?ade el tramo en el caso que el solape tenga menos potencia
								//un tramo con la misma potencia que el tramoInd, pero
								//que termina donde empieza el tramoSolape
								DegeIngeTramo tramoNew = tramoInd.getCopia();
								tramoNew.setTsFecFin(tramoSolape.getTsFecIni());
								lSolapa.add(tramoNew);
									
								//A?ade al listado de comparaci?n
								//un tramo con la misma potencia que el tramoInd, pero
								//que empieza donde termina el tramoSolape
								tramoNew = tramoInd.getCopia();
								tramoNew.setTsFecIni(tramoSolape.getTsFecFin());
								lSolapa.add(tramoNew);
									
								//Siguiente tramo de lSolapa
								bCalculate=true;
								break;
							}
							//Si tienen la misma potencia
							else
							{
								//Si el tramo creado ha sido al final del creado desde
								//la aplicaci?n
								if (tramoInd.getTsFecCreacion().after(
												tramoSolape.getTsFecCreacion()) )
								{
									//A?ade al listado de comparaci?n
									//un tramo con la misma potencia que el tramoInd, pero
									//que termina donde empieza el tramoSolape
									DegeIngeTramo tramoNew = tramoInd.getCopia();
									tramoNew.setTsFecFin(tramoSolape.getTsFecIni());
									lSolapa.add(tramoNew);
									
									//A?ade al listado de comparaci?n
									//un tramo con la misma potencia que el tramoInd, pero
									//que empieza donde termina el tramoSolape
									tramoNew = tramoInd.getCopia();
									tramoNew.setTsFecIni(tramoSolape.getTsFecFin());
									lSolapa.add(tramoNew);									
									
									bCalculate=true;
									break;
								}
							}
						}
					}
					//Si inicio del tramo solape es anterior o igual al inicio del tramoInd
					else
					{
						//Si fin del tramo solape es anterior al fin del tramoInd
						if (!tramoInd.getTsFecFin().before(
										tramoSolape.getTsFecFin()) &&
							tramoInd.getTsFecFin().getTime()!=						
										tramoSolape.getTsFecFin().getTime())
						{
							//Calcula las horas para ese tramo
							calIni.setTime(tramoInd.getTsFecIni());
							calFin.setTime(tramoSolape.getTsFecFin());
							Double dHours = calculateHours(calFirstDayMonth,calLastDayMonth,
								               calIni, calFin);
							
							if (dPotDisp != dPotDispAux)
							{
								//La energia se suma al resto de energia
								dEnergia += (dPotDispAux - dPotDisp)*dHours;			
												
								//A?ade al listado de comparaci?n
								//un tramo con la misma potencia que el tramoInd, pero
								//que empieza donde termina el tramoSolape
								DegeIngeTramo tramoNew = tramoInd.getCopia();
								tramoNew.setTsFecIni(tramoSolape.getTsFecFin());
								lSolapa.add(tramoNew);
									
								//Siguiente tramo de lSolapa
								bCalculate=true;
								break;									
							}
							//Si tienen la misma potencia
							else
							{
								//Si el tramo creado ha sido al final del creado desde
								//la aplicaci?n
								if (tramoInd.getTsFecCreacion().after(
												tramoSolape.getTsFecCreacion()) )
								{
									//A?ade al listado de comparaci?n
									//un tramo con la misma potencia que el tramoInd, pero
									//que empieza donde termina el tramoSolape
									DegeIngeTramo tramoNew = tramoInd.getCopia();
									tramoNew.setTsFecIni(tramoSolape.getTsFecFin());
									lSolapa.add(tramoNew);									
									
									bCalculate=true;
									break;
								}
							}
						}
						//Si fin del tramo solape es posterior o igual al fin del tramoInd
						else
						{
							//Calcula las horas para ese tramo
							calIni.setTime(tramoInd.getTsFecIni());
							calFin.setTime(tramoInd.getTsFecFin());
							Double dHours = calculateHours(calFirstDayMonth,calLastDayMonth,
								               calIni, calFin);
							
							if (dPotDisp != dPotDispAux)
							{
								dEnergia += (dPotDispAux - dPotDisp)*dHours;
										
								//Siguiente tramo de lSolapa
								bCalculate=true;
								break;
							}
							else
							{
								//Si el tramo creado ha sido al final del creado desde
								//la aplicaci?n
								if (tramoInd.getTsFecCreacion().after(
												tramoSolape.getTsFecCreacion()) )
								{
									//Siguiente tramo de lSolapa
									bCalculate=true;
									break;
								}
							}
						}
					}
				}
			}				
			//Si no ha encontrado ning?n solape --> Calcula con el tramo
			if (!bCalculate)
			{
				calIni.setTime(tramoInd.getTsFecIni());
				calFin.setTime(tramoInd.getTsFecFin());
				Double dHours = calculateHours(calFirstDayMonth,calLastDayMonth,
					               calIni, calFin);	
			
				dEnergia += (tramoInd.getPotMaxima()-tramoInd.getPotDisponible())*dHours;
			}
		}
			
		return new Double(dEnergia);
	}
		
	/**
	 * This clips the interval from calIniTramo to calFinTramo to the month range and returns the
	 * result in hours. Example: a tramo starting 20 h before the month and ending 30 h into it
	 * gives 30. All four calendars are changed here because their milliseconds are zeroed, and
	 * callers pass shared month calendars.
	 */
	private static Double calculateHours(Calendar calFirstDayMonth,
	                                     Calendar calLastDayMonth,
	                                     Calendar calIniTramo, 
	                                     Calendar calFinTramo)
	{
	
		Double hours = null;		
		double totalHours                                  = 0D;

		// Reset Milliseconds because tramos have just Min, Hour, Sec.
		calFirstDayMonth.set(Calendar.MILLISECOND, 0);
		calLastDayMonth.set(Calendar.MILLISECOND, 0);
		calIniTramo.set(Calendar.MILLISECOND, 0);
		calFinTramo.set(Calendar.MILLISECOND, 0);

		//Si la fecha de inicio del tramo es posterior FirstMonth
		//y la fecha de fin del tramo es anterior calLastDayMonth
		if ((calIniTramo.after(calFirstDayMonth) || 
			 calIniTramo.getTimeInMillis()==calFirstDayMonth.getTimeInMillis()) &&
			(calFinTramo.before(calLastDayMonth) ||
			 calFinTramo.getTimeInMillis()==calLastDayMonth.getTimeInMillis()))
		{
			totalHours = calFinTramo.getTime().getTime();
			totalHours -= calIniTramo.getTime().getTime();
			totalHours /= (1000 * 60 * 60); // Horas = Millisegundos / 1000 / 60 / 60
		}
		else
		{
			//Si la fecha de inicio es posterior a calFirstDayMonth
			//y la fecha de fin es posterior a calLastDayMonth
			if ((calIniTramo.after(calFirstDayMonth) ||
			     calIniTramo.getTimeInMillis()==calFirstDayMonth.getTimeInMillis()) &&
				calFinTramo.after(calLastDayMonth))
			{
				totalHours = calLastDayMonth.getTime().getTime();
				totalHours -= calIniTramo.getTime().getTime();
				totalHours /= ( 1000 * 60 * 60 ); // Horas = Millisegundos / 1000 / 60 / 60
			}
			else 
			{
				//Si la fecha de inicio es anterior a calFirstDayMonth
				//y la fecha de fin es anterior a calLastDayMonth
				if (calIniTramo.before(calFirstDayMonth) && 
					(calFinTramo.before(calLastDayMonth) ||
					 calFinTramo.getTimeInMillis()==calLastDayMonth.getTimeInMillis()))
				{
					totalHours = calFinTramo.getTime().getTime();
					totalHours -= calFirstDayMonth.getTime().getTime();
					totalHours /= (1000 * 60 * 60);
				}
				else
				{
					//Si la fecha de inicio es anterior a calFirstDayMonth
					//y la fecha de fin es posterior a calLastDayMonth
					if (calIniTramo.before(calFirstDayMonth) &&
						calFinTramo.after(calLastDayMonth))
					{
						totalHours = calLastDayMonth.getTime().getTime();
						totalHours -= calFirstDayMonth.getTime().getTime();
						totalHours /= (1000 * 60 * 60);
					}
					else
						totalHours=0;
				}
			}
		}

		hours = new Double( totalHours );

		return hours;

	}
	
	/**
	 **********************************************************************
	 * Obtains the values from the query system.
	 * @param object
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 **********************************************************************
	 */
	private static Object[][] obtainValuesQS( ExecuteObject object,
	                                          Calendar calFirstDayMonth,
	                                          Calendar calLastDayMonth)
		throws SQLException,
		       CenBusinessRuleException, 
		       InvalidRequest,
		       BusinessRuleException, 
		       GcqsQuerySystemException,
		       GcgcCorruptedRegisterException
	//-------------------------------------------------------------------------
	{

		Object[][] objArg         = null;
		Object[][] objIncidences  = null;
		Object[]   objRow         = null;
		List         listData      = null;
		List         listIncidences = null;
		Long id_pot_max_ne	= null; //C?digo de top_res_plazo_ext para Potencia M?xima Neta.
		Vector listAux        = new Vector();
		boolean lb_isInTree       = false;
		Long lIdArbol = null;

		CenOpeInGeInfMensualRequestDOMImpl request = 
			(CenOpeInGeInfMensualRequestDOMImpl)object.getRequest();
		ICenOpeInGeInfMensualRequest.Global rGlobal = request.getGlobal();
		
		lIdArbol = rGlobal.getIdArbol();

		if ( lIdArbol == null )
			lIdArbol = new Long( 0 );
		
		// The first match on the parameter code is used. Its des_parametro1 must parse as a whole
		// number, otherwise the Long constructor throws NumberFormatException. With no match, 0 is
		// used.
		id_pot_max_ne =  getIdTipoRestoPotMaxNe( object );
		
		objArg = new Object[_NUMBER_QUERIES][_NUMBER_ARGUMENTS];
				
		// The argument positions must match the order the query method expects. The month bounds
		// fill the last two slots.
		objArg[0][0] = rGlobal.getCodTypeMod();
		objArg[0][1] = id_pot_max_ne;
		objArg[0][3] = rGlobal.getCodTypeArea();
		objArg[0][4] = rGlobal.getIdNode();
		objArg[0][5] = rGlobal.getNumLevel();
		objArg[0][2] = rGlobal.getCodTypeGroup();
		objArg[0][6] = rGlobal.getIdFunction();
		objArg[0][7] = new Timestamp( calFirstDayMonth.getTime().getTime() );
		objArg[0][8] = new Timestamp( calLastDayMonth.getTime().getTime() );	
		
		listData = 
			CenOpeQueryHelper.callQuerySystem( objArg,
			                                   _STR_METHOD_NAME,
			                                   object.getRequest(),
			                                   object.getConnection());
		
		if ( listData != null && !listData.isEmpty() )
		{
			
			listIncidences = (List)((Vector)listData).elementAt(0);
			
			if ( listIncidences != null && !listIncidences.isEmpty() )
			{
				
				final int INT_ROWS = listIncidences.size();
				
				objIncidences = new Object[INT_ROWS][_NUMBER_COLUMNS_QS];
				
				// Rows are walked from last to first, so listAux and the returned array hold them
				// in reverse query order.
				for ( int i = (INT_ROWS - 1); i >= 0; i-- )
				{
				
					objRow = new Object[_NUMBER_COLUMNS_QS];

					objRow = (Object[])((Vector)listIncidences).elementAt(i);					
					
					//Selecciona ?nicamente las filas que caen dentro del arbol
					
					// Determines if the physic node is on the selected area or not.
					if ( objRow[10] != null && lIdArbol > 0 )
					{
						lb_isInTree = 
							CenOpeShared.
							isInTree( Long.parseLong(
									objRow[10].toString()),
							          lIdArbol.longValue(),
							          object.getConnection() );
						
						if ( lb_isInTree ) //Anyade al vector.
						{
							listAux.add( objRow );
						}
					}
					else
						listAux.add( objRow );
				}
				
				if ( !listAux.isEmpty() )
				{
					
					objIncidences = new Object[listAux.size()][_NUMBER_COLUMNS_QS];
					
					for ( int j=0; j<listAux.size(); j++)
					{
						objIncidences[j] = (Object[])listAux.elementAt(j);
					}	
				}
				else
				{
					// No row falls inside the selected tree
					objIncidences = null;
				}
			}
		}
		
		return objIncidences;
	}
	
	private static Long getIdTipoRestoPotMaxNe( ExecuteObject object )
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,
	       BusinessRuleException, InvalidRequest
	//--------------------------------------------------------------------------
	{
		
		Long               idTipoResto                     = null;
		CenopeComunParametros pComun                       = null;
		
		List vecParam = CenopeComunParametros.search(object.getConnection(),
			""+_COD_PARAMETRO+"='"+_POT_MAX_NETA+"'","");
		
		if ( vecParam.size() > 0 )
		{
			pComun     = (CenopeComunParametros) vecParam.get(0);
			idTipoResto = new Long(pComun.getDesParametro1());
		}
		else
		{
			idTipoResto = new Long( 0 );
		}
		
		return idTipoResto;
		
	}
	
	//clase interna para facilitar el c?lculo.
	private static class DegeIngeTramo
	{
		String _tipoIndisp          = null;
		long   _idTramo             = 0;
		String _codNodoAsociado     = null;
		Timestamp _tsFecIni         = null;
		Timestamp _tsFecFin         = null;
		double _potDisponible       = 0D;
		double _potMaxima           = 0D;
		Timestamp _tsFecCreacion    = null;
		double _eneIndisponible    = 0D;

		public DegeIngeTramo()
		{
		}

		/**
		 * Every copy gets its own Timestamp instances, so changing the bounds of a split piece
		 * never touches the tramo it came from.
		 */
		public DegeIngeTramo getCopia()
		{
			DegeIngeTramo copia = new DegeIngeTramo();
			copia.setTipoIndisp(_tipoIndisp);
			copia.setIdTramo(_idTramo);
			copia.setCodNodoAsociado(_codNodoAsociado);
			copia.setTsFecIni((Timestamp)_tsFecIni.clone());
			copia.setTsFecFin((Timestamp)_tsFecFin.clone());
			copia.setPotDisponible(_potDisponible);
			copia.setPotMaxima(_potMaxima);
			copia.setTsFecCreacion((Timestamp)_tsFecCreacion.clone());
			copia.setEneIndisponible(_eneIndisponible);
			return copia;
		}

		public String getTipoIndisp()
		{
			return _tipoIndisp;
		}

		public void setTipoIndisp(String tipoIndisp)
		{
			_tipoIndisp = tipoIndisp;
		}

		public long getIdTramo()
		{
			return _idTramo;
		}

		public void setIdTramo(long idTramo)
		{
			_idTramo = idTramo;
		}

		public String getCodNodoAsociado()
		{
			return _codNodoAsociado;
		}

		public void setCodNodoAsociado(String codNodoAsociado)
		{
			_codNodoAsociado = codNodoAsociado;
		}

		public Timestamp getTsFecIni()
		{
			return _tsFecIni;
		}

		public void setTsFecIni(Timestamp tsFecIni)
		{
			_tsFecIni = tsFecIni;
		}

		public Timestamp getTsFecFin()
		{
			return _tsFecFin;
		}

		public void setTsFecFin(Timestamp tsFecFin)
		{
			_tsFecFin = tsFecFin;
		}

		public Timestamp getTsFecCreacion()
		{
			return _tsFecCreacion;
		}

		public void setTsFecCreacion(Timestamp tsFecCreacion)
		{
			_tsFecCreacion = tsFecCreacion;
		}

		public double getEneIndisponible()
		{
			return _eneIndisponible;
		}

		public void setEneIndisponible(double eneIndisponible)
		{
			_eneIndisponible = eneIndisponible;
		}

		public double getPotDisponible()
		{
			return _potDisponible;
		}

		public void setPotDisponible(double potDisponible)
		{
			_potDisponible = potDisponible;
		}

		public double getPotMaxima()
		{
			return _potMaxima;
		}

		public void setPotMaxima(double potMaxima)
		{
			_potMaxima = potMaxima;
		}

	}

	/**
	 * This returns what executeBusiness stored. It is null if executeBusiness has not run on this
	 * object.
	 */
	protected Result getResult( ExecuteObject object ) throws CenBusinessRuleException
	//-------------------------------------------------
	{
		ICenOpeInGeInfMensualResult result = (ICenOpeInGeInfMensualResult)object.getBusinessObject();
		
		return result;
	}

}
