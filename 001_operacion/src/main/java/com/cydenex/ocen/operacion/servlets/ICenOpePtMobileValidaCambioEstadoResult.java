/*
 * Defines the result payload as nested exchange structures: a root holding two text fields
 * (mensaje, comentario) and one CondiEquiposList, which in turn holds a repeatable CondiEquipo
 * with two Long fields. Each protected constructor registers its field or child definitions with
 * ExchangeStructure3 and keeps the base index it gets back. Each public no-arg constructor
 * supplies the wire name and the array and optional flags, then installs a
 * StructureArrangerNudeImpl2. Setters reach a field as base index plus a fixed offset, write the
 * value, then call the matching update method on that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Every setter here may throw InvalidResult, so callers filling the result must handle it per
 * field.
 */
public interface ICenOpePtMobileValidaCambioEstadoResult extends Result, IValidable{
	public void setCondiEquiposList(CondiEquiposList myCondiEquiposList) throws InvalidResult;
	public void setMensaje(String myMensaje) throws InvalidResult;
	public void setComentario(String myComentario) throws InvalidResult;
		
	static class __CenOpePtMobileValidaCambioEstado__ extends ExchangeStructure3 {

		/**
		 * Base index of this structure's text fields; mensaje sits at +0 and comentario at +1
		 * because that is their order in the definition array.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index of the child structures; CondiEquiposList is the only one, so it is always at
		 * +0.
		 */
		private int nInitialComplexDefinition;
		
		
		protected __CenOpePtMobileValidaCambioEstado__(final String __xl_name, final boolean __xl_is_array, final boolean __xl_is_optional){
			super(__xl_name, __xl_is_array, __xl_is_optional);

			final ExchangeVariable sDefinitions[] = { new ExchangeVariable_String("mensaje", "") , new ExchangeVariable_String("comentario", "") };
			this.nInitialSimpleDefinition = appendSimpleDefinitions(sDefinitions);

			final ExchangeStructure cDefinitions[] = { new CondiEquiposList() };
			this.nInitialComplexDefinition = appendComplexDefinitions(cDefinitions);
		}

		public __CenOpePtMobileValidaCambioEstado__(){
			this("CenOpePtMobileValidaCambioEstado", false, false);
			// The arranger is installed only after the delegated constructor has appended every
			// definition, so it is built over the complete structure.
			writeArranger(new StructureArrangerNudeImpl2(this));

			
		}

		/**
		 * Each instance of this class keeps its own Session, and writeSession replaces it for that
		 * instance only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
		        return new Session();
		    }
		};
		
		void writeSession( final Session __session_me)
		{
		    SESSION = __session_me;
		}
		Session readSession()
		{		
			return SESSION;
		}
		
		public void setCondiEquiposList(final CondiEquiposList myCondiEquiposList) throws InvalidResult{
			// writeOnlyInstance sets the single list instance instead of appending one, unlike
			// addCondiEquipo further down.
			readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myCondiEquiposList);
			updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		public void setMensaje(final String myMensaje) throws InvalidResult{
			// The write and the update must name the same offset; if they differed, one field
			// would be written and a different one refreshed.
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myMensaje);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}
		public void setComentario(final String myComentario) throws InvalidResult{
			writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myComentario);
			updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}
		

		
	}


	static class CondiEquiposList extends ExchangeStructure3  {


		private int nInitialComplexDefinition;

		protected CondiEquiposList(final String __xl_name, final boolean __xl_is_array, final boolean __xl_is_optional){
			super(__xl_name, __xl_is_array, __xl_is_optional);

			final ExchangeStructure cDefinitions[] = { new CondiEquipo() };
			this.nInitialComplexDefinition = appendComplexDefinitions(cDefinitions);
		}

		public CondiEquiposList(){
			this("CondiEquiposList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

			
		}

		

			/**
			 * CondiEquipo is built with the array flag true, so each call appends one more entry
			 * to this list.
			 */
			public void addCondiEquipo(final CondiEquipo myCondiEquipo) throws InvalidResult{
		readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myCondiEquipo);
		updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
	}
	/**
	 * index selects which appended CondiEquipo to drop; the range check is left to removeInstance.
	 */
	public void removeCondiEquipo(final int index) throws InvalidResult{
		readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(index);
		updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
	}
		

		static public class CondiEquipo extends ExchangeStructure3  {


		private int nInitialSimpleDefinition;

		protected CondiEquipo(final String __xl_name, final boolean __xl_is_array, final boolean __xl_is_optional){
			super(__xl_name, __xl_is_array, __xl_is_optional);

			// ind_riesgo is the only definition with a non-empty second argument, the text "1
			// activo, 0 no activo, -1 no aplica", which lists its three intended values.
			final ExchangeVariable sDefinitions[] = { new ExchangeVariable_Long("idRiesgo", "") , new ExchangeVariable_Long("ind_riesgo", "1 activo, 0 no activo, -1 no aplica") };
			this.nInitialSimpleDefinition = appendSimpleDefinitions(sDefinitions);

		}

		public CondiEquipo(){
			this("CondiEquipo", true, false);
			writeArranger(new StructureArrangerNudeImpl2(this));

			
		}

		

			public void setIdRiesgo(final Long myIdRiesgo) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myIdRiesgo);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
	}
	/**
	 * Takes a boxed Long and passes it through unchanged, whereas the Ptcc setters in the result
	 * file box a primitive long themselves.
	 */
	public void setIndRiesgo(final Long myIndRiesgo) throws InvalidResult{
		writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myIndRiesgo);
		updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
	}
		

		
	}

	}
	

	
}
