package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * 
 * <br><b>Request Interface</b>
 * 
 * <p><ul>
 * <li><b>ProjectName</b>: <i>ocen</i></li>
 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
 * </ul><p>
 * 
 *
 */
public interface ICenOpePaFuCostesRequest extends Request, IValidable
{


	/**
	 * <p><b>Method getNodoDatos()</b>
	 * @returns com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesRequest.NodoDatos 
	 * @throws InvalidRequest
	 */
	public abstract NodoDatos getNodoDatos() throws InvalidRequest;


	/**
	 * 
	 * <br><b>Request Interface Implementation DataClass</b>
	 * 
	 * <p><ul>
	 * <li><b>ProjectName</b>: <i>ocen</i></li>
	 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
	 * </ul><p>
	 * 
	 * 
	 *
	 */
	class __CenOpePaFuCostes__ extends ExchangeStructure {
	
		/**
		 * Base index of the complex definitions. nodoDatos is at base+0.
		 */
		private int nInitialComplexDefinition;
	
		/**
	 	* Constructs a new CenOpePaFuCostes for internal usage
	 	*
		* @param strName The name of the field
		* @param bRepeatable Allow for this field to repeat
		* @param bMandatory Forces this field to be in the stream if it is repeatable
	 	*/
		protected __CenOpePaFuCostes__(String strName,boolean bRepeatable, boolean bMandatory) {
			
				
				// bMandatory is passed before bRepeatable, the reverse of this constructor's
				// parameter order.
				super(strName, bMandatory, bRepeatable);
			
			
			
				// Append complex definition
				ExchangeStructure[] _complexVariables = {
					new NodoDatos()
				};
				nInitialComplexDefinition = appendComplexDefinitions(_complexVariables);
			
		}
	
		/**
	 	* Constructs a new CenOpePaFuCostes object
	 	*/
		public __CenOpePaFuCostes__() {
			this("CenOpePaFuCostes", false, false);
			
				// Only the public constructor attaches the arranger, after all definitions exist.
				writeArranger(new StructureArrangerNudeImpl(this));
			
		}
	
		
			/**
			 * <b>Method getNodoDatos()</b>
			 * @returns com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesRequest.NodoDatos 
			 * @throws InvalidRequest
			 */
			public NodoDatos getNodoDatos() throws InvalidRequest {
				// Only instance 0 is read, so this getter cannot reach any further nodoDatos
				// entries.
				return (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
			}  
		
	}
	

	
	/**
	 * 
	 * <br><b>Request Interface Implementation DataClass</b>
	 * 
	 * <p><ul>
	 * <li><b>ProjectName</b>: <i>ocen</i></li>
	 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
	 * </ul><p>
	 * 
	 * 
	 *
	 */
	class NodoDatos extends ExchangeStructure 
	{
	
		/**
		 * Base for the five simple fields of the data node.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
		/**
	 	* Constructs a new NodoDatos for internal usage
		*
	 	* @param strName The name of the field
	 	* @param bRepeatable Allow for this field to repeat
	 	* @param bMandatory Forces this field to be in the stream if it is repeatable
	 	*/
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			
				super(strName, bMandatory, bRepeatable);
			
			
				// Append simple field definitions
				ExchangeVariable[] _simpleVariables = {
					new ExchangeVariable_Long("id_pafu_costes", ""),
					new ExchangeVariable_Long("id_pafu_tipos_informe", "", true),
					new ExchangeVariable_String("cod_grupo", "", true),
					new ExchangeVariable_String("des_observaciones", ""),
					new ExchangeVariable_Long("optimist_lock", "")
				};
				// Offsets: id_pafu_costes 0, id_pafu_tipos_informe 1, cod_grupo 2,
				// des_observaciones 3, optimist_lock 4. Only id_pafu_tipos_informe and cod_grupo
				// get the third constructor argument true.
				nInitialSimpleDefinition = appendSimpleDefinitions(_simpleVariables);
				
				// Append complex definition
				ExchangeStructure[] _complexVariables = {
					new ConstCostes()
				};
				// const_costes becomes complex base+0, the slot both the count and the indexed
				// getter read.
				nInitialComplexDefinition = appendComplexDefinitions(_complexVariables);
			
		}
	
		/**
	 	* Constructs a new NodoDatos object
	 	*/
		public NodoDatos() {
			this("nodoDatos", false, false);
			
				writeArranger(new StructureArrangerNudeImpl(this));
			
		}
	
		
			
			/**
			 * <b>Method getConstCostesCount()</b>
			 *
			 * @throws InvalidRequest
			 */
			public int getConstCostesCount() throws InvalidRequest {
				// Valid indices for getConstCostes run from 0 to this count minus one.
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			
			/**
			 * <b>Method getConstCostes(int index) </b>
			 *
			 * @returns ConstCostes
			 * @throws InvalidRequest
			 */
			public com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesRequest.NodoDatos.ConstCostes getConstCostes(int index) throws InvalidRequest {
				return (com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesRequest.NodoDatos.ConstCostes) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
			}
			
		
			
			/**
			 * <b>Method getIdPafuCostes()</b>
			 *
			 * returns Long
			 *
			 * @throws InvalidRequest
			 */
			public Long getIdPafuCostes() throws InvalidRequest {
				// Returns a boxed Long, so a null from readFieldValue reaches the caller
				// unchanged.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
			}
			
		
			
			/**
			 * <b>Method getIdPafuTiposInforme()</b>
			 *
			 * returns Long
			 *
			 * @throws InvalidRequest
			 */
			public long getIdPafuTiposInforme() throws InvalidRequest {
				// The cast result is unboxed into a primitive long, so a null value throws
				// NullPointerException here. The field is read with the flag true.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
			}
			
		
			
			/**
			 * <b>Method getCodGrupo()</b>
			 *
			 * returns String
			 *
			 * @throws InvalidRequest
			 */
			public String getCodGrupo() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
			}
			
		
			
			/**
			 * <b>Method getDesObservaciones()</b>
			 *
			 * returns String
			 *
			 * @throws InvalidRequest
			 */
			public String getDesObservaciones() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
			}
			
		
			
			/**
			 * <b>Method getOptimistLock()</b>
			 *
			 * returns Long
			 *
			 * @throws InvalidRequest
			 */
			public long getOptimistLock() throws InvalidRequest {
				// Also unboxed into a primitive long, so a null value throws NullPointerException.
				// Read with the flag true.
				return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], true);
			}
			
		
		/**
		 * 
		 * <br><b>ConstCostes DataClass (NodoDatos)</b>
		 * 
		 * <p><ul>
		 * <li><b>ProjectName</b>: <i>ocen</i></li>
		 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
		 * </ul><p>
		 * 
		 * 
		 *
		 */
		public static class ConstCostes extends ExchangeStructure 
		{
		
			/**
			 * ConstCostes uses appendFields and the fields array, not the simple and complex
			 * definitions, so its getters index fields[].
			 */
			private int nInitialField;
		
			/**
		 	* Constructs a new ConstCostes for internal usage
			*
		 	* @param strName The name of the field
		 	* @param bRepeatable Allow for this field to repeat
		 	* @param bMandatory Forces this field to be in the stream if it is repeatable
		 	*/
			protected ConstCostes(String strName, boolean bRepeatable, boolean bMandatory) {
				
					// bMandatory again precedes bRepeatable.
					super(strName, bMandatory, bRepeatable);
				
				
					// Append field definitions
					ExchangeVariable[] _variables = {
						new ExchangeVariable_Long("id_pafu_const_costes", ""),
						new ExchangeVariable_Double("num_a1", ""),
						new ExchangeVariable_Double("num_a2", ""),
						new ExchangeVariable_Double("num_a3", ""),
						new ExchangeVariable_String("num_carga_prefer", ""),
						new ExchangeVariable_Double("num_f", ""),
						new ExchangeVariable_String("num_molinos", ""),
						new ExchangeVariable_Double("num_n1", ""),
						new ExchangeVariable_Double("num_n2", ""),
						new ExchangeVariable_Double("num_n3", ""),
						new ExchangeVariable_Long("num_orden", ""),
						new ExchangeVariable_Double("num_pc1", ""),
						new ExchangeVariable_Double("num_pc2", ""),
						new ExchangeVariable_Double("num_pc3", ""),
						new ExchangeVariable_String("num_pot_desde", ""),
						new ExchangeVariable_String("num_pot_hasta", ""),
						new ExchangeVariable_Double("num_s", ""),
						new ExchangeVariable_Double("num_t1", ""),
						new ExchangeVariable_Double("num_t2", ""),
						new ExchangeVariable_Double("num_t3", ""),
						new ExchangeVariable_Double("num_tf", "")
					};
					// The order here differs from Constantes in the report result, so offsets do
					// not line up across the two files. num_carga_prefer, num_molinos,
					// num_pot_desde and num_pot_hasta are Strings; id_pafu_const_costes and
					// num_orden are Longs; the rest are Doubles.
					nInitialField = appendFields(_variables);
					
			}
		
			/**
		 	* Constructs a new ConstCostes object
		 	*/
			public ConstCostes() {
				// const_costes is created with bMandatory true under the stream name
				// "const_costes".
				this("const_costes", true, true);
				
					writeArranger(new StructureArrangerNudeImpl(this));
				
			}
		
			
				
				/**
				 * <b>Method getIdPafuConstCostes()</b>
				 *
				 * returns Long
				 *
				 * @throws InvalidRequest
				 */
				public Long getIdPafuConstCostes() throws InvalidRequest {
					return (Long) readFieldValue(fields[nInitialField+0], false);
				}
				
			
				
				/**
				 * <b>Method getNumA1()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumA1() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+1], false);
				}
				
			
				
				/**
				 * <b>Method getNumA2()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumA2() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+2], false);
				}
				
			
				
				/**
				 * <b>Method getNumA3()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumA3() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+3], false);
				}
				
			
				
				/**
				 * <b>Method getNumCargaPrefer()</b>
				 *
				 * returns String
				 *
				 * @throws InvalidRequest
				 */
				public String getNumCargaPrefer() throws InvalidRequest {
					return (String) readFieldValue(fields[nInitialField+4], false);
				}
				
			
				
				/**
				 * <b>Method getNumF()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumF() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+5], false);
				}
				
			
				
				/**
				 * <b>Method getNumMolinos()</b>
				 *
				 * returns String
				 *
				 * @throws InvalidRequest
				 */
				public String getNumMolinos() throws InvalidRequest {
					return (String) readFieldValue(fields[nInitialField+6], false);
				}
				
			
				
				/**
				 * <b>Method getNumN1()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumN1() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+7], false);
				}
				
			
				
				/**
				 * <b>Method getNumN2()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumN2() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+8], false);
				}
				
			
				
				/**
				 * <b>Method getNumN3()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumN3() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+9], false);
				}
				
			
				
				/**
				 * <b>Method getNumOrden()</b>
				 *
				 * returns Long
				 *
				 * @throws InvalidRequest
				 */
				public Long getNumOrden() throws InvalidRequest {
					// Offset 10 is num_orden, read as a Long, although BandasCarga.setNumOrden
					// takes a String.
					return (Long) readFieldValue(fields[nInitialField+10], false);
				}
				
			
				
				/**
				 * <b>Method getNumPc1()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumPc1() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+11], false);
				}
				
			
				
				/**
				 * <b>Method getNumPc2()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumPc2() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+12], false);
				}
				
			
				
				/**
				 * <b>Method getNumPc3()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumPc3() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+13], false);
				}
				
			
				
				/**
				 * <b>Method getNumPotDesde()</b>
				 *
				 * returns String
				 *
				 * @throws InvalidRequest
				 */
				public String getNumPotDesde() throws InvalidRequest {
					// Offsets 14 and 15 are the power range bounds, both kept as Strings.
					return (String) readFieldValue(fields[nInitialField+14], false);
				}
				
			
				
				/**
				 * <b>Method getNumPotHasta()</b>
				 *
				 * returns String
				 *
				 * @throws InvalidRequest
				 */
				public String getNumPotHasta() throws InvalidRequest {
					return (String) readFieldValue(fields[nInitialField+15], false);
				}
				
			
				
				/**
				 * <b>Method getNumS()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumS() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+16], false);
				}
				
			
				
				/**
				 * <b>Method getNumT1()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumT1() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+17], false);
				}
				
			
				
				/**
				 * <b>Method getNumT2()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumT2() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+18], false);
				}
				
			
				
				/**
				 * <b>Method getNumT3()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumT3() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+19], false);
				}
				
			
				
				/**
				 * <b>Method getNumTf()</b>
				 *
				 * returns Double
				 *
				 * @throws InvalidRequest
				 */
				public Double getNumTf() throws InvalidRequest {
					return (Double) readFieldValue(fields[nInitialField+20], false);
				}
				
			
		}
		
	}
	

	

}
