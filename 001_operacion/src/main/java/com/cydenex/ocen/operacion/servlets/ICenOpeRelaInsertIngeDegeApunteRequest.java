/*
 * Defines the input of an insert request: a top-level structure holding one data block, which
 * carries ten scalar fields and a repeatable list of two-field entries. A handler calls getData,
 * then the data getters, and walks the list with getCodListCount and getCodList. Every getter
 * reads through the framework at a fixed offset from the base index stored when its definitions
 * were appended. Each offset must therefore stay in step with the order of the definition arrays.
 * The structures here only read values and offer no setters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Request
 */
public interface ICenOpeRelaInsertIngeDegeApunteRequest extends Request, IValidable {

	public Data getData()  throws InvalidRequest;

	/**
	 * Top-level structure named CenOpeRelaInsertIngeDegeApunte, whose only child slot, at offset
	 * 0, holds a Data block.
	 */
	public static class __CenOpeRelaInsertIngeDegeApunte__ extends ExchangeStructure {
		private int nInitialComplexDefinition;
			protected __CenOpeRelaInsertIngeDegeApunte__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions=new ExchangeStructure[] {
		                new Data()
		            };
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeRelaInsertIngeDegeApunte__() {
			this("CenOpeRelaInsertIngeDegeApunte",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Data getData()  throws InvalidRequest  {
			// Always reads instance 0 of the data slot, so only the first data block is returned;
			// the cast works because that slot was defined with a Data instance.
			return (Data)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	/**
	 * Block named data, with ten simple definitions and one complex slot for CodList entries.
	 */
	public static class Data extends ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// Position in this array is the offset each getter adds to nInitialSimpleDefinition;
			// for example idAux is third, so getIdAux reads offset 2. trabajo is the only field
			// declared without the trailing true flag.
			ExchangeVariable[] simpleDefinitions=new ExchangeVariable[] {
	                new ExchangeVariable_String("codInstalacion","",true)
	                ,new ExchangeVariable_String("desInstalacion","",true)
	                ,new ExchangeVariable_Long("idAux","",true)
	                ,new ExchangeVariable_String("tipoApunte","",true)
	                ,new ExchangeVariable_Long("idEstado","",true)
	                ,new ExchangeVariable_String("desEstado","",true)
	                ,new ExchangeVariable_String("trabajo","")
	                ,new ExchangeVariable_String("codUsuario","",true)
	                ,new ExchangeVariable_String("codNodoAsociado","",true)
	                ,new ExchangeVariable_String("codElementoAfectado","",true)
	            };
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions=new ExchangeStructure[] {
		                new CodList()
		            };
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}

		public Data() {
			this("data",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getCodListCount()  throws InvalidRequest  {
			// Number of CodList entries present; indices for getCodList run from 0 to this count
			// minus one, the same zero-based form getData uses.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public CodList getCodList(int n)  throws InvalidRequest  {
			return (CodList)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		public java.lang.String getCodInstalacion()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
		}

		public java.lang.String getDesInstalacion()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
		}

		public long getIdAux()  throws InvalidRequest  {
			// The Long getters pass true as the second argument of readFieldValue and the String
			// getters pass false; the Long result is unboxed to a primitive long.
			return ((Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],true)).longValue();
		}

		public java.lang.String getTipoApunte()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
		}

		public long getIdEstado()  throws InvalidRequest  {
			return ((Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],true)).longValue();
		}

		public java.lang.String getDesEstado()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false);
		}

		public java.lang.String getTrabajo()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false);
		}

		public java.lang.String getCodUsuario()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7],false);
		}

		public java.lang.String getCodNodoAsociado()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8],false);
		}

		public java.lang.String getCodElementoAfectado()  throws InvalidRequest  {
			return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9],false);
		}

		/**
		 * Entry type of the codList slot, built with both flags true, with String desGrupo at
		 * offset 0 and codUsuSolicitud at offset 1.
		 */
		public static class CodList extends ExchangeStructure {
			private int nInitialSimpleDefinition;

			protected CodList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions=new ExchangeVariable[] {
		                new ExchangeVariable_String("desGrupo","",true)
		                ,new ExchangeVariable_String("codUsuSolicitud","",true)
		            };
				nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
			}

			public CodList() {
				this("codList",true,true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			public java.lang.String getDesGrupo()  throws InvalidRequest  {
		                return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
			}

			public java.lang.String getCodUsuSolicitud()  throws InvalidRequest  {
		                return (java.lang.String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
			}
		}
	}
}
