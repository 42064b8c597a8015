/*
 * Builds a balance exchange structure: a __CenOpeLiGaBal__ root holds four single child nodes for
 * mass, energy, volume and scheme data. Each of the first three holds a repeatable list, and each
 * list holds repeatable elements with the same eight fields (a period string, a date and six
 * doubles). Scheme data holds repeatable measures directly, each with a magnitude, a name and a
 * value. Every constructor appends its children or fields to the ExchangeStructure base and keeps
 * the returned start index, and every setter, add or remove call works on that index plus a fixed
 * offset, followed by an update of the same slot.
 */
package com.cydenex.ocen.operacion.servlets;

/*
 * <p>Interfaz de comunicación para datos de balance.<br/>
 * </p>
 */
public interface ICenOpeLiGaBalResult extends isf.servlets.Result, isf.servlets.IValidable {
	/**
	 * <p>Sets the Mass data for complex </p>
	 */	
	public  void  setMassData(MassData instance) throws isf.servlets.InvalidResult;
	/**
	 * <p>Sets the Energy data for complex </p>
	 */	
	public  void  setEnergyData(EnergyData instance) throws isf.servlets.InvalidResult;
	/**
	 * <p>Sets the Volume data for complex </p>
	 */	
	public  void  setVolumeData(VolumeData instance) throws isf.servlets.InvalidResult;
	/**
	 * <p>Sets the Scheme data for complex </p>
	 */	
	public  void  setSchemeData(SchemeData instance) throws isf.servlets.InvalidResult;
	/**
	 * <p>Estructura para la implementación de una comunicación</p>
	 */	
	public class __CenOpeLiGaBal__ extends isf.servlets.ExchangeStructure {
	
	
	    /**
	     * This is the start offset for the four definitions appended below. The setters use +0 for
	     * mass, +1 for energy, +2 for volume and +3 for scheme, matching the array order.
	     */
	    private int nInitialComplexDefinition;
		/**
	 * <p>Constructor de la implementación</p>
	 */
		protected __CenOpeLiGaBal__(String strName, boolean bRepeatable, boolean bMandatory) {
			// super takes mandatory before repeatable, the reverse of this constructor's
			// parameters. The public constructor passes false, false, where the order has no
			// effect, but a caller with differing flags must allow for the swap.
			super(strName, bMandatory, bRepeatable);
	 // Member classes of an interface are implicitly static, so these templates can be created
	 // here without an enclosing instance.
	 isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
					{ new MassData(), new EnergyData(), new VolumeData(), new SchemeData() };
			

			        // Reordering the array changes the slot each offset points at. For example,
			        // swapping EnergyData and VolumeData would make setEnergyData's +1 address the
			        // VolumeData definition.
			        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		 
		}
		/**
	 * <p>Constructor de la implementación</p>
	 */
		public __CenOpeLiGaBal__() {
			 this("CenOpeLiGaBal", false, false);
			 // This runs after this(...) has appended the four definitions. A subclass using only
			 // the protected constructor gets no arranger here.
			 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		/**
	 * <p>Setters</p>
	 */		
				public  void  setMassData(MassData instance) throws isf.servlets.InvalidResult {
					// Each of these four slots holds a single instance, so writeOnlyInstance is
					// used rather than addInstance. updateComplexStructure then receives the same
					// index, so the two calls always agree.
					readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(instance);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
				}
				public  void  setEnergyData(EnergyData instance) throws isf.servlets.InvalidResult {
					readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(instance);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
				}
				/**
				 * Offset 2 is the third declared entry, VolumeData.
				 */
				public  void  setVolumeData(VolumeData instance) throws isf.servlets.InvalidResult {
					readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(instance);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
				}
				/**
				 * Offset 3 is the last declared entry, SchemeData.
				 */
				public  void  setSchemeData(SchemeData instance) throws isf.servlets.InvalidResult {
					readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(instance);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
				}
	
	}
	/**
	 * <p>Datos de masa</p>
	 */	
	public class MassData extends isf.servlets.ExchangeStructure {
	
		
	 /**
	  * This is the start offset of this node's only child definition, the MassList template, so
	  * every method here uses +0.
	  */
	 private int nInitialComplexDefinition;
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 protected MassData(String strName, boolean bRepeatable, boolean bMandatory) {
			 super(strName, bMandatory, bRepeatable);
	 isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
							{ new MassList() };
			 	        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		  
		 }
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 public MassData() {
			 
			 // The flags are equal, so the swapped order in the base call has no effect.
			 this("mass_data", false, false);
			 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
				/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addMassList(MassList instance) throws isf.servlets.InvalidResult {
			// Each call adds one more MassList to the repeatable slot and is followed by an update
			// of that slot.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * i is passed unchanged to removeInstance, so any range check on it happens there.
		 */
		public  void  removeMassList(int i) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * Declared static, so a MassList can be built without a MassData instance.
		 */
		public static class MassList  extends isf.servlets.ExchangeStructure{
		    /**
		     * This is the start offset of the single ListElement template appended below.
		     */
		    private int nInitialComplexDefinition;
			protected MassList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
									{ new ListElement() };
					        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		        
		    }
			public MassList() {
				 // bRepeatable is true and bMandatory is true. Because of the swapped order,
				 // super receives ("mass_list", true, true).
				 this("mass_list", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
					/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addListElement(ListElement instance) throws isf.servlets.InvalidResult {
			// Inside MassList the parameter type resolves to MassList.ListElement. Elements of the
			// energy or volume lists do not fit here, although their fields are the same.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public  void  removeListElement(int i) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * This is a separate type from the EnergyList and VolumeList elements, despite identical
		 * field declarations. A change to one copy is not picked up by the others.
		 */
		public static class ListElement  extends isf.servlets.ExchangeStructure{
		    private int nInitialField;
			protected ListElement(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	// The array order fixes the setter offsets: period 0, date 1, feed_gas 2, planned_feed_gas 3,
	// lng_rundown 4, planned_lng_available 5, lng_available 6 and unaval_capacity 7. For example,
	// with nInitialField 0, setLngAvailable writes fields[6]. The date field uses the Date
	// variable type, while the measure record elsewhere uses DateTime.
	isf.servlets.ExchangeVariable[] declaredFields = { new isf.servlets.ExchangeVariable_String("period", "", true) ,new isf.servlets.ExchangeVariable_Date("date", "", true) ,new isf.servlets.ExchangeVariable_Double("feed_gas", "", true) ,new isf.servlets.ExchangeVariable_Double("planned_feed_gas", "", true) ,new isf.servlets.ExchangeVariable_Double("lng_rundown", "", true) ,new isf.servlets.ExchangeVariable_Double("planned_lng_available", "", true) ,new isf.servlets.ExchangeVariable_Double("lng_available", "", true) ,new isf.servlets.ExchangeVariable_Double("unaval_capacity", "", true) };
					// The returned start index is the base for every setter below.
					nInitialField = this.appendFields(declaredFields);
		        
		    }
			public ListElement() {
				 // This passes ("list_element", true, true), so super gets mandatory true and
				 // repeatable true, the same as mass_list.
				 this("list_element", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
			/**
			 * The String reference is written unchanged, so a null reaches writeFieldValueObj as
			 * is.
			 */
			public  void  setPeriod(String data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], data);
				updateField(fields[nInitialField + 0]);
			}
			/**
			 * The Date is passed on as given, without boxing or conversion, and null is passed
			 * through too.
			 */
			public  void  setDate(java.util.Date data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], data);
				updateField(fields[nInitialField + 1]);
			}
			public  void  setFeedGas(double data) throws  isf.servlets.InvalidResult {
				// The primitive is boxed before writing, so these numeric setters never write
				// null.
				writeFieldValueObj(fields[nInitialField + 2], new Double(data));
				updateField(fields[nInitialField + 2]);
			}
			public  void  setPlannedFeedGas(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], new Double(data));
				updateField(fields[nInitialField + 3]);
			}
			public  void  setLngRundown(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], new Double(data));
				updateField(fields[nInitialField + 4]);
			}
			public  void  setPlannedLngAvailable(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], new Double(data));
				updateField(fields[nInitialField + 5]);
			}
			public  void  setLngAvailable(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 6], new Double(data));
				updateField(fields[nInitialField + 6]);
			}
			public  void  setUnavalCapacity(double data) throws  isf.servlets.InvalidResult {
				// Offset 7 is the last of the eight declared fields.
				writeFieldValueObj(fields[nInitialField + 7], new Double(data));
				updateField(fields[nInitialField + 7]);
			}
			
		}


	

	}
	}
	/**
	 * <p>Datos de energía</p>
	 */	
	public class EnergyData extends isf.servlets.ExchangeStructure {
	
		
	 /**
	  * This is the start offset of the EnergyList template, so every method of this node uses +0.
	  */
	 private int nInitialComplexDefinition;
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 protected EnergyData(String strName, boolean bRepeatable, boolean bMandatory) {
			 // The base takes mandatory before repeatable. The public constructor passes false,
			 // false, so the swap has no effect there.
			 super(strName, bMandatory, bRepeatable);
	 isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
							{ new EnergyList() };
			 	        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		  
		 }
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 public EnergyData() {
			 
			 this("energy_data", false, false);
			 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
				/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addEnergyList(EnergyList instance) throws isf.servlets.InvalidResult {
			// This appends one EnergyList to the repeatable slot and then updates that slot.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public  void  removeEnergyList(int i) throws isf.servlets.InvalidResult {
			// i goes to removeInstance unchanged.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * This has the same layout as MassList: one repeatable ListElement child definition.
		 */
		public static class EnergyList  extends isf.servlets.ExchangeStructure{
		    private int nInitialComplexDefinition;
			protected EnergyList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
									{ new ListElement() };
					        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		        
		    }
			public EnergyList() {
				 // As with mass_list, super receives ("energy_list", true, true) because of the
				 // swapped flag order.
				 this("energy_list", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
					/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addListElement(ListElement instance) throws isf.servlets.InvalidResult {
			// Here ListElement resolves to EnergyList.ListElement, not the mass or volume element
			// class.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public  void  removeListElement(int i) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public static class ListElement  extends isf.servlets.ExchangeStructure{
		    private int nInitialField;
			protected ListElement(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	// These are the same eight fields and offsets as the mass list element. The setters below
	// index by position, so the array order and the offsets must change together.
	isf.servlets.ExchangeVariable[] declaredFields = { new isf.servlets.ExchangeVariable_String("period", "", true) ,new isf.servlets.ExchangeVariable_Date("date", "", true) ,new isf.servlets.ExchangeVariable_Double("feed_gas", "", true) ,new isf.servlets.ExchangeVariable_Double("planned_feed_gas", "", true) ,new isf.servlets.ExchangeVariable_Double("lng_rundown", "", true) ,new isf.servlets.ExchangeVariable_Double("planned_lng_available", "", true) ,new isf.servlets.ExchangeVariable_Double("lng_available", "", true) ,new isf.servlets.ExchangeVariable_Double("unaval_capacity", "", true) };
					nInitialField = this.appendFields(declaredFields);
		        
		    }
			public ListElement() {
				 // Both flags are true, so the reversed order in the base call has no effect.
				 this("list_element", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
			public  void  setPeriod(String data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], data);
				updateField(fields[nInitialField + 0]);
			}
			public  void  setDate(java.util.Date data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], data);
				updateField(fields[nInitialField + 1]);
			}
			public  void  setFeedGas(double data) throws  isf.servlets.InvalidResult {
				// The double is boxed, so the written value is never null.
				writeFieldValueObj(fields[nInitialField + 2], new Double(data));
				updateField(fields[nInitialField + 2]);
			}
			public  void  setPlannedFeedGas(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], new Double(data));
				updateField(fields[nInitialField + 3]);
			}
			public  void  setLngRundown(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], new Double(data));
				updateField(fields[nInitialField + 4]);
			}
			public  void  setPlannedLngAvailable(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], new Double(data));
				updateField(fields[nInitialField + 5]);
			}
			public  void  setLngAvailable(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 6], new Double(data));
				updateField(fields[nInitialField + 6]);
			}
			public  void  setUnavalCapacity(double data) throws  isf.servlets.InvalidResult {
				// Offset 7 is the last declared field, unaval_capacity.
				writeFieldValueObj(fields[nInitialField + 7], new Double(data));
				updateField(fields[nInitialField + 7]);
			}
			
		}


	

	}
	}
	/**
	 * <p>Datos de volumen</p>
	 */	
	public class VolumeData extends isf.servlets.ExchangeStructure {
	
		
	 /**
	  * This is the start offset of the VolumeList template, so the methods here use +0.
	  */
	 private int nInitialComplexDefinition;
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 protected VolumeData(String strName, boolean bRepeatable, boolean bMandatory) {
			 super(strName, bMandatory, bRepeatable);
	 isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
							{ new VolumeList() };
			 	        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		  
		 }
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 public VolumeData() {
			 
			 // Not repeatable and not mandatory, like the other data nodes.
			 this("volume_data", false, false);
			 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
				/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addVolumeList(VolumeList instance) throws isf.servlets.InvalidResult {
			// This adds one VolumeList to the repeatable slot and then updates that slot.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public  void  removeVolumeList(int i) throws isf.servlets.InvalidResult {
			// i is forwarded unchanged, so its range is checked, if at all, by removeInstance.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public static class VolumeList  extends isf.servlets.ExchangeStructure{
		    private int nInitialComplexDefinition;
			protected VolumeList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
									{ new ListElement() };
					        // Only one definition is appended, the ListElement template.
					        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		        
		    }
			public VolumeList() {
				 // Super receives ("volume_list", true, true) because of the swapped flag order.
				 this("volume_list", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
					/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addListElement(ListElement instance) throws isf.servlets.InvalidResult {
			// Here ListElement resolves to VolumeList.ListElement, the third copy of the element
			// type.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public  void  removeListElement(int i) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public static class ListElement  extends isf.servlets.ExchangeStructure{
		    private int nInitialField;
			protected ListElement(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	// The field order matches the mass and energy elements, so setFeedGas writes offset 2 and
	// setUnavalCapacity writes offset 7.
	isf.servlets.ExchangeVariable[] declaredFields = { new isf.servlets.ExchangeVariable_String("period", "", true) ,new isf.servlets.ExchangeVariable_Date("date", "", true) ,new isf.servlets.ExchangeVariable_Double("feed_gas", "", true) ,new isf.servlets.ExchangeVariable_Double("planned_feed_gas", "", true) ,new isf.servlets.ExchangeVariable_Double("lng_rundown", "", true) ,new isf.servlets.ExchangeVariable_Double("planned_lng_available", "", true) ,new isf.servlets.ExchangeVariable_Double("lng_available", "", true) ,new isf.servlets.ExchangeVariable_Double("unaval_capacity", "", true) };
					nInitialField = this.appendFields(declaredFields);
		        
		    }
			public ListElement() {
				 // Both flags are true, so the swapped order in the base call makes no difference.
				 this("list_element", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
			public  void  setPeriod(String data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], data);
				updateField(fields[nInitialField + 0]);
			}
			public  void  setDate(java.util.Date data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], data);
				updateField(fields[nInitialField + 1]);
			}
			public  void  setFeedGas(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2], new Double(data));
				updateField(fields[nInitialField + 2]);
			}
			public  void  setPlannedFeedGas(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], new Double(data));
				updateField(fields[nInitialField + 3]);
			}
			public  void  setLngRundown(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], new Double(data));
				updateField(fields[nInitialField + 4]);
			}
			public  void  setPlannedLngAvailable(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], new Double(data));
				updateField(fields[nInitialField + 5]);
			}
			public  void  setLngAvailable(double data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 6], new Double(data));
				updateField(fields[nInitialField + 6]);
			}
			public  void  setUnavalCapacity(double data) throws  isf.servlets.InvalidResult {
				// The value is boxed and written to the last declared field.
				writeFieldValueObj(fields[nInitialField + 7], new Double(data));
				updateField(fields[nInitialField + 7]);
			}
			
		}


	

	}
	}
	/**
	 * <p>Esquema de mediciones</p>
	 */	
	public class SchemeData extends isf.servlets.ExchangeStructure {
	
		
	 /**
	  * This is the start offset of the Measure template, so the add and remove methods use +0.
	  */
	 private int nInitialComplexDefinition;
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 protected SchemeData(String strName, boolean bRepeatable, boolean bMandatory) {
			 super(strName, bMandatory, bRepeatable);
	 // Unlike the other three data nodes, scheme data holds its repeatable measures directly, with
	 // no intermediate list node.
	 isf.servlets.ExchangeStructure[] declaredComplexDefinitions = 
							{ new Measure() };
			 	        nInitialComplexDefinition = this.appendComplexDefinitions(declaredComplexDefinitions);
		  
		 }
		/**
	 * <p>Constructor de la implementación</p>
	 */ 
		 public SchemeData() {
			 
			 this("scheme_data", false, false);
			 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
				/**
	 * <p>Método para añadir un registro</p>
	 */ 
		public  void  addMeasure(Measure instance) throws isf.servlets.InvalidResult {
			// Each call adds one more Measure and then updates the same slot.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(instance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * i is passed unchanged to removeInstance.
		 */
		public  void  removeMeasure(int i) throws isf.servlets.InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * Declared static, so a Measure can be built without a SchemeData instance.
		 */
		public static class Measure  extends isf.servlets.ExchangeStructure{
		    private int nInitialField;
			protected Measure(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
	// The offsets are magnitude 0, name 1 and value 2. For example, with nInitialField 0, setValue
	// writes fields[2].
	isf.servlets.ExchangeVariable[] declaredFields = { new isf.servlets.ExchangeVariable_String("magnitude", "", true) ,new isf.servlets.ExchangeVariable_String("name", "", true) ,new isf.servlets.ExchangeVariable_Double("value", "", true) };
					nInitialField = this.appendFields(declaredFields);
		        
		    }
			public Measure() {
				 // This passes ("measure", true, true). Through the swapped order, super receives
				 // mandatory true and repeatable true.
				 this("measure", true, true);
				 writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
			public  void  setMagnitude(String data) throws  isf.servlets.InvalidResult {
				// String setters write the reference unchanged, null included.
				writeFieldValueObj(fields[nInitialField + 0], data);
				updateField(fields[nInitialField + 0]);
			}
			public  void  setName(String data) throws  isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], data);
				updateField(fields[nInitialField + 1]);
			}
			public  void  setValue(double data) throws  isf.servlets.InvalidResult {
				// The double is boxed, so value is never written as null.
				writeFieldValueObj(fields[nInitialField + 2], new Double(data));
				updateField(fields[nInitialField + 2]);
			}
			
			
		


	}

	}

}
