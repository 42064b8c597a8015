/*
 * Builds a nested exchange structure for auxiliary measure data: a __CenOpeLiGaAuxData__ root
 * holds one MeasureData node, which holds a repeatable list of Reg records with six typed fields.
 * Each constructor appends its child definitions or fields to the ExchangeStructure base and keeps
 * the returned start index. Every setter, add or remove method addresses its slot as that index
 * plus a fixed offset, and then calls the matching update method on the same slot. Only the public
 * no-argument constructors install an arranger.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * <p>Interfaz de comunicación para datos auxiliares de medidas.<br/>
 * </p>
 */
public interface ICenOpeLiGaAuxDataResult extends isf.servlets.Result, isf.servlets.IValidable {
	/**
	 * <p>Sets the Measure data for complex </p>
	 */	
	public  void  setMeasureData(MeasureData instance) throws isf.servlets.InvalidResult;
	/**
	 * <p>Estructura para la implementación de una comunicación</p>
	 */	
	public class __CenOpeLiGaAuxData__ extends isf.servlets.ExchangeStructure {
	
	
	    /**
	     * The code treats this as the position of the first definition appended in the
	     * constructor, and setMeasureData uses slot +0.
	     */
	    private int nInitialComplexDefinition;
		/**
	 * <p>Constructor de la implementación</p>
	 */
		protected __CenOpeLiGaAuxData__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The base receives mandatory before repeatable, the reverse of this constructor's
			// parameters. With the false, false passed by the public constructor the order has no
			// effect, but a caller passing differing flags must allow for the swap.
			super(strName, bMandatory, bRepeatable);
	 isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
					{ new MeasureData() };
			

			        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		 
		}
		/**
	 * <p>Constructor de la implementación</p>
	 */
		public __CenOpeLiGaAuxData__() {
			 this("CenOpeLiGaAuxData", false, false);
			 // This runs after this(...) has appended the definitions. Going through the protected
			 // constructor alone installs no arranger.
			 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		/**
	 * <p>Setter</p>
	 */		
				public  void  setMeasureData(MeasureData instance) throws isf.servlets.InvalidResult {
					// The MeasureData slot holds a single instance, so writeOnlyInstance is used
					// instead of addInstance. The update then receives the same index, so the
					// write and the update always refer to one definition.
					readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(instance);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}
	
	}
	/**
	 * <p>Datos de medidas</p>
	 */	
	public class MeasureData extends isf.servlets.ExchangeStructure {
	
		
	 private int nInitialComplexDefinition;
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 protected MeasureData(String strName, boolean bRepeatable, boolean bMandatory) {
			 super(strName, bMandatory, bRepeatable);
	 isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
							{ new Reg() };
			 	        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		  
		 }
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 public MeasureData() {
			 
			 this("measure_data", false, false);
			 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
				/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addReg(Reg instance) throws isf.servlets.InvalidResult {
			// Each call adds one more Reg to the repeatable slot. removeReg passes i unchanged to
			// removeInstance, so any range check on it happens there.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public  void  removeReg(int i) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public static class Reg  extends isf.servlets.ExchangeStructure{
		    private int nInitialField;
			protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	// The order of this array fixes the setter offsets: cod_medida 0, num_orden 1, valor 2, fecha
	// 3, des_unidad 4 and cod_unidad 5. For example, with nInitialField 0, setValor writes
	// fields[2]. Inserting a field shifts every later offset.
	isf.servlets.ExchangeVariable[] declaredFields = { new isf.servlets.ExchangeVariable_Long("cod_medida", "", true) ,new isf.servlets.ExchangeVariable_Int("num_orden", "", true) ,new isf.servlets.ExchangeVariable_Double("valor", "", true) ,new isf.servlets.ExchangeVariable_DateTime("fecha", "", true) ,new isf.servlets.ExchangeVariable_String("des_unidad", "(man)(string", true) ,new isf.servlets.ExchangeVariable_Long("cod_unidad", "", true) };
					nInitialField = this.appendFields(declaredFields);
		        
		    }
			public Reg() {
				 this("reg", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
			public  void  setCodMedida(long data) throws  isf.servlets.InvalidResult {
				// Primitive arguments are boxed, so the numeric setters never write null. setFecha
				// and setDesUnidad pass their reference unchanged, null included.
				writeFieldValueObj(fields[nInitialField + 0], new Long(data));
				updateField(fields[nInitialField + 0]);
			}
			public  void  setNumOrden(int data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], new Integer(data));
				updateField(fields[nInitialField + 1]);
			}
			public  void  setValor(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2], new Double(data));
				updateField(fields[nInitialField + 2]);
			}
			public  void  setFecha(java.util.Date data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], data);
				updateField(fields[nInitialField + 3]);
			}
			public  void  setDesUnidad(String data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], data);
				updateField(fields[nInitialField + 4]);
			}
			public  void  setCodUnidad(long data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], new Long(data));
				updateField(fields[nInitialField + 5]);
			}
			
			
		


	}

}
}
