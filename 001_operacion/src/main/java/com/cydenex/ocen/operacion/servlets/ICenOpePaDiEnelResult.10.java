package com.cydenex.ocen.operacion.servlets;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Holds a group of nested structure classes, each built from four string fields
 * (value, valid, med, ol) and each offering setters that write those fields and
 * update the structure.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable {

	/**
	 * Arranques declares no fields or methods of its own. It only groups List and the structures
	 * nested inside it.
	 */
	public static class Arranques extends ExchangeStructure3 {



		/**
		 * Every structure below is nested in this class, whatever the indentation suggests. Inside
		 * Arranques, the simple name List means this class, so java.util.List would need its full
		 * name here.
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * This is one of twelve structures with the same layout. Each has four string slots in
			 * a fixed order (value, valid, med, ol), a no-argument constructor that names the
			 * structure, and one setter per slot. The notes here apply to every sibling.
			 */
			public static class CalienteExito extends ExchangeStructure3 {

				private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

				/**
				 * Protected, so subclasses and this package can choose another name and other
				 * flags. The four slot names stay fixed either way.
				 */
				protected CalienteExito(String strName,boolean bRepeatable,boolean bMandatory)
				{
					super(strName,bRepeatable,bMandatory);
					// This local array has the same name as the array the setters read, and it
					// hides that array only inside this constructor. Its order is a contract: the
					// setters reach value, valid, med and ol at offsets 0, 1, 2 and 3. Reordering
					// these entries without changing the offsets makes each setter write the wrong
					// slot.
					final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
						// agregado de atributos simples
						new ExchangeVariable_String("caliente_exito_value",""),
						new ExchangeVariable_String("caliente_exito_valid",""),
						new ExchangeVariable_String("caliente_exito_med",""),
						new ExchangeVariable_String("caliente_exito_ol","Optimist Lock")
					};
					
					// The returned start index is kept so the setters can find these four slots
					// wherever they were placed. With a start of 2, for example, value is slot 2
					// and ol is slot 5. Only the ol slot starts with a non-empty default.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				// Constructor de la structura compleja.
				public CalienteExito(){
					// The name "caliente_exito" is used, and the structure is neither repeatable
					// nor mandatory. Java requires this delegation to run first, so the four
					// definitions are appended before any arranger exists.
					this("caliente_exito",false,false);
					// The arranger is attached only after the definitions are in place, so it is
					// built against a structure that already has all four slots.
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
			
				// Agregado de set methods.
				public void setCalienteExitoValue(String myCalienteExitoValue) throws InvalidResult{
					// Here simpleDefinitions cannot be the constructor's local, which is out of
					// scope. The name refers to the member array that appendSimpleDefinitions
					// filled.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myCalienteExitoValue);
					// The structure is updated after the write, so it sees the new value. If the
					// write throws InvalidResult, this update is skipped and the exception reaches
					// the caller.
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
				}
			
				// Agregado de set methods.
				public void setCalienteExitoValid(String myCalienteExitoValid) throws InvalidResult{
					// Offset 1 is the valid slot, matching the second entry in the constructor's
					// array.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myCalienteExitoValid);
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
				}
			
				// Agregado de set methods.
				public void setCalienteExitoMed(String myCalienteExitoMed) throws InvalidResult{
					// Offset 2 is the med slot, the third entry.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myCalienteExitoMed);
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
				}
			
				// Agregado de set methods.
				public void setCalienteExitoOl(String myCalienteExitoOl) throws InvalidResult{
					// Offset 3 is the ol slot, the last entry, which defaults to "Optimist Lock"
					// until this setter overwrites it.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myCalienteExitoOl);
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
				}
			}
		

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "tibio_exito". Setter
		 * offsets 0 to 3 follow the array order below.
		 */
		public static class TibioExito extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected TibioExito(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("tibio_exito_value",""),
					new ExchangeVariable_String("tibio_exito_valid",""),
					new ExchangeVariable_String("tibio_exito_med",""),
					new ExchangeVariable_String("tibio_exito_ol","Optimist Lock")
				};
				
				// This start index is this structure's own, separate from the indices in the
				// sibling classes.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TibioExito(){
				// The same rule applies: delegation first, then the arranger. The structure is not
				// repeatable and not mandatory.
				this("tibio_exito",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTibioExitoValue(String myTibioExitoValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTibioExitoValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTibioExitoValid(String myTibioExitoValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTibioExitoValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTibioExitoMed(String myTibioExitoMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTibioExitoMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTibioExitoOl(String myTibioExitoOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTibioExitoOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "frio_exito".
		 */
		public static class FrioExito extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected FrioExito(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("frio_exito_value",""),
					new ExchangeVariable_String("frio_exito_valid",""),
					new ExchangeVariable_String("frio_exito_med",""),
					new ExchangeVariable_String("frio_exito_ol","Optimist Lock")
				};
				
				// The setters below add 0 to 3 to this index, in the same order as the array
				// above.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public FrioExito(){
				this("frio_exito",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setFrioExitoValue(String myFrioExitoValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myFrioExitoValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setFrioExitoValid(String myFrioExitoValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myFrioExitoValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setFrioExitoMed(String myFrioExitoMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myFrioExitoMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setFrioExitoOl(String myFrioExitoOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myFrioExitoOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "total_exito".
		 */
		public static class TotalExito extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected TotalExito(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("total_exito_value",""),
					new ExchangeVariable_String("total_exito_valid",""),
					new ExchangeVariable_String("total_exito_med",""),
					new ExchangeVariable_String("total_exito_ol","Optimist Lock")
				};
				
				// Offsets 0 to 3 from this index are value, valid, med and ol.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TotalExito(){
				this("total_exito",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTotalExitoValue(String myTotalExitoValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTotalExitoValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTotalExitoValid(String myTotalExitoValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTotalExitoValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTotalExitoMed(String myTotalExitoMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTotalExitoMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTotalExitoOl(String myTotalExitoOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTotalExitoOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	
		/**
		 * This has the same layout as CalienteExito, with the names prefixed "caliente_otros".
		 */
		public static class CalienteOtros extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected CalienteOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("caliente_otros_value",""),
					new ExchangeVariable_String("caliente_otros_valid",""),
					new ExchangeVariable_String("caliente_otros_med",""),
					new ExchangeVariable_String("caliente_otros_ol","Optimist Lock")
				};
				
				// The setters depend on this index and on the array order above.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public CalienteOtros(){
				this("caliente_otros",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosValue(String myCalienteOtrosValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myCalienteOtrosValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosValid(String myCalienteOtrosValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myCalienteOtrosValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosMed(String myCalienteOtrosMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myCalienteOtrosMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosOl(String myCalienteOtrosOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myCalienteOtrosOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "tibio_otros".
		 */
		public static class TibioOtros extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected TibioOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("tibio_otros_value",""),
					new ExchangeVariable_String("tibio_otros_valid",""),
					new ExchangeVariable_String("tibio_otros_med",""),
					new ExchangeVariable_String("tibio_otros_ol","Optimist Lock")
				};
				
				// Offsets 0 to 3 from this index are value, valid, med and ol.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TibioOtros(){
				this("tibio_otros",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTibioOtrosValue(String myTibioOtrosValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTibioOtrosValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTibioOtrosValid(String myTibioOtrosValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTibioOtrosValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTibioOtrosMed(String myTibioOtrosMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTibioOtrosMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTibioOtrosOl(String myTibioOtrosOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTibioOtrosOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "frio_otros".
		 */
		public static class FrioOtros extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected FrioOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("frio_otros_value",""),
					new ExchangeVariable_String("frio_otros_valid",""),
					new ExchangeVariable_String("frio_otros_med",""),
					new ExchangeVariable_String("frio_otros_ol","Optimist Lock")
				};
				
				// The setters depend on this index and on the array order above.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public FrioOtros(){
				this("frio_otros",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setFrioOtrosValue(String myFrioOtrosValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myFrioOtrosValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setFrioOtrosValid(String myFrioOtrosValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myFrioOtrosValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setFrioOtrosMed(String myFrioOtrosMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myFrioOtrosMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setFrioOtrosOl(String myFrioOtrosOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myFrioOtrosOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "total_otros".
		 */
		public static class TotalOtros extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected TotalOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("total_otros_value",""),
					new ExchangeVariable_String("total_otros_valid",""),
					new ExchangeVariable_String("total_otros_med",""),
					new ExchangeVariable_String("total_otros_ol","Optimist Lock")
				};
				
				// Offsets 0 to 3 from this index are value, valid, med and ol.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TotalOtros(){
				this("total_otros",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTotalOtrosValue(String myTotalOtrosValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTotalOtrosValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTotalOtrosValid(String myTotalOtrosValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTotalOtrosValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTotalOtrosMed(String myTotalOtrosMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTotalOtrosMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTotalOtrosOl(String myTotalOtrosOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTotalOtrosOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "produccion". The
		 * name carries no exito or otros part.
		 */
		public static class Produccion extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected Produccion(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("produccion_value",""),
					new ExchangeVariable_String("produccion_valid",""),
					new ExchangeVariable_String("produccion_med",""),
					new ExchangeVariable_String("produccion_ol","Optimist Lock")
				};
				
				// The setters depend on this index and on the array order above.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public Produccion(){
				this("produccion",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setProduccionValue(String myProduccionValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myProduccionValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setProduccionValid(String myProduccionValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myProduccionValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setProduccionMed(String myProduccionMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myProduccionMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setProduccionOl(String myProduccionOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myProduccionOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "bombeo".
		 */
		public static class Bombeo extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected Bombeo(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("bombeo_value",""),
					new ExchangeVariable_String("bombeo_valid",""),
					new ExchangeVariable_String("bombeo_med",""),
					new ExchangeVariable_String("bombeo_ol","Optimist Lock")
				};
				
				// Offsets 0 to 3 from this index are value, valid, med and ol.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public Bombeo(){
				this("bombeo",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setBombeoValue(String myBombeoValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myBombeoValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setBombeoValid(String myBombeoValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myBombeoValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setBombeoMed(String myBombeoMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myBombeoMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setBombeoOl(String myBombeoOl) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myBombeoOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * This has the same layout as CalienteExito, with the names prefixed "sincrono".
		 */
		public static class Sincrono extends ExchangeStructure3 {

			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			protected Sincrono(String strName,boolean bRepeatable,boolean bMandatory)
			{
				super(strName,bRepeatable,bMandatory);
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("sincrono_value",""),
					new ExchangeVariable_String("sincrono_valid",""),
					new ExchangeVariable_String("sincrono_med",""),
					new ExchangeVariable_String("sincrono_ol","Optimist Lock")
				};
				
				// The setters depend on this index and on the array order above.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public Sincrono(){
				this("sincrono",false,false);
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setSincronoValue(String mySincronoValue) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], mySincronoValue);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setSincronoValid(String mySincronoValid) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], mySincronoValid);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setSincronoMed(String mySincronoMed) throws InvalidResult{
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], mySincronoMed);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setSincronoOl(String mySincronoOl) throws InvalidResult{
				// This is the last slot of the last structure. As in every sibling, a failed write
				// skips the update on the next line.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], mySincronoOl);
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

	}
}
	
}
