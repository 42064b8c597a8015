/*
 * Defines the "CenOpeBilimp" result as a tree of write-only structures. The root holds an int
 * "ready" field and a repeatable list of "nodo" entries. Each nodo holds one datosNodo (a long
 * code and a description), a repeatable list of "valores" (three strings and a double) and one
 * "totales" group of ten doubles. In its constructor, each nested class passes its definition
 * array to appendSimpleDefinitions or appendComplexDefinitions and keeps the returned offset. Each
 * setter then indexes from that offset, so the order of entries in a definition array fixes the
 * index every setter uses. Each mutator writes first and then calls the matching update method
 * with the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Write contract for this result; its three method signatures match those of the nested
 * __CenOpeBilimp__ class.
 */
public interface ICenOpeBilimpResult extends Result, IValidable
{

	public void addNodo(Nodo nodo) throws InvalidResult;
	public void removeNodo(int idx) throws InvalidResult;
	
	public void setReady(int value) throws InvalidResult;
	/**
	 * Root structure named "CenOpeBilimp", built as neither repeatable nor mandatory, with one
	 * simple slot ("ready") and one complex slot (Nodo).
	 */
	static class __CenOpeBilimp__ extends ExchangeStructure
	{
		/**
		 * Offset returned by appendSimpleDefinitions; setReady reads the inherited
		 * simpleDefinitions array at this offset plus 0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Offset returned by appendComplexDefinitions; addNodo and removeNodo use this offset plus
		 * 0 to reach the Nodo slot.
		 */
		private int nInitialComplexDefinition;
		protected __CenOpeBilimp__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			// This local array only feeds appendSimpleDefinitions; the setters later read the
			// inherited simpleDefinitions array, not this local.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new ExchangeVariable_Int("ready", "", true),
		};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// One Nodo instance is registered as the definition of complex slot 0; the nodo
			// entries themselves are added later through addNodo.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Nodo(),
		};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}
		public __CenOpeBilimp__()
		{
			this("CenOpeBilimp", /*repeatable*/false, /**mandatory*/false);
			// Runs after the delegated constructor has appended every definition, so the arranger
			// is given a structure that is already fully defined.
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void addNodo(Nodo nodo) throws InvalidResult
		{
			// Appends to the repeatable Nodo slot, then calls updateComplexStructure with the
			// definition at the same index; every complex mutator in this file uses this pair.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(nodo);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeNodo(int idx) throws InvalidResult
		{
			// idx counts among the nodo instances already added to slot 0; what happens when it is
			// out of range depends on removeInstance.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	
		public void setReady(int value) throws InvalidResult
		{
			// The int is boxed to an Integer because writeFieldValueObj receives an object;
			// updateSimpleStructure then takes the same definition.
			this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Integer(value));
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);

		}
	}

	/**
	 * One "nodo" entry, built as repeatable and mandatory; its complex slots are 0 DatosNodo, 1
	 * Valores and 2 Totales, in that order.
	 */
	static class Nodo extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		protected Nodo(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new DatosNodo(),
				new Valores(),
				new Totales(),
		};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}
		public Nodo()
		{
			this("nodo", /*repeatable*/true, /**mandatory*/true);
			this.writeArranger(new StructureArrangerNudeImpl(this));
		}
		/**
		 * Uses writeOnlyInstance for the non-repeatable DatosNodo slot, unlike the repeatable
		 * Valores slot, which uses addInstance and removeInstance.
		 */
		public void setDatosNodo(DatosNodo datosNodo) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(datosNodo);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void addValores(Valores valores) throws InvalidResult
		{
			// Offset plus 1 reaches Valores because it is second in the constructor's array;
			// reordering that array would make these calls touch another slot.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(valores);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
		public void removeValores(int idx) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).removeInstance(idx);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}
		public void setTotales(Totales totales) throws InvalidResult
		{
			// Offset plus 2 reaches Totales, the third registered complex definition; it is
			// written with writeOnlyInstance like DatosNodo.
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(totales);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}
	
		/**
		 * Holds the identity of a nodo: cod_nodo is a long and is the only field in this file
		 * given a non-empty second argument; des_nodo is a string.
		 */
		public static class DatosNodo extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			protected DatosNodo(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Long("cod_nodo", "Id_secuencial_elementos", true),
					new ExchangeVariable_String("des_nodo", "", true),
			};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}
			public DatosNodo()
			{
				this("datosNodo", /*repeatable*/false, /**mandatory*/false);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			public void setCodNodo(long value) throws InvalidResult
			{
				// Boxed to Long before the write; index 0 is cod_nodo, index 1 is des_nodo.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);

			}
			public void setDesNodo(String value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);

			}
		}
	
		/**
		 * One "valores" entry, built as repeatable and mandatory, with fields in order cod_utf,
		 * des_utf, tipo_energia and valor_energia at indexes 0 to 3.
		 */
		public static class Valores extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			protected Valores(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_String("cod_utf", "", true),
					new ExchangeVariable_String("des_utf", "", true),
					new ExchangeVariable_String("tipo_energia", "", true),
					new ExchangeVariable_Double("valor_energia", "", true),
			};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}
			public Valores()
			{
				this("valores", /*repeatable*/true, /**mandatory*/true);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			public void setCodUtf(String value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], value);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);

			}
			public void setDesUtf(String value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], value);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);

			}
			public void setTipoEnergia(String value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], value);
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);

			}
			public void setValorEnergia(double value) throws InvalidResult
			{
				// Index 3 is the fourth field, the double valor_energia, boxed to Double before
				// the write.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);

			}
		}
	
		/**
		 * Single "totales" group of ten double fields; each setter's index equals the field's
		 * position, so setDif uses offset plus 9 for the tenth entry, "dif".
		 */
		public static class Totales extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;
			protected Totales(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				// Inserting or removing an entry here shifts the index of every later field, so
				// each setter from that point on would need a new index.
				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
					new ExchangeVariable_Double("energia_uso_propio", "", true),
					new ExchangeVariable_Double("tasatta", "", true),
					new ExchangeVariable_Double("esente", "", true),
					new ExchangeVariable_Double("percentuale_tassata", "", true),
					new ExchangeVariable_Double("prod_lorda", "", true),
					new ExchangeVariable_Double("suma_ausiliari", "", true),
					new ExchangeVariable_Double("total_pompaggi", "", true),
					new ExchangeVariable_Double("pomp_aux", "", true),
					new ExchangeVariable_Double("percentuale_aux", "", true),
					new ExchangeVariable_Double("dif", "", true),
			};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}
			public Totales()
			{
				this("totales", /*repeatable*/false, /**mandatory*/false);
				this.writeArranger(new StructureArrangerNudeImpl(this));
			}
			public void setEnergiaUsoPropio(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);

			}
			public void setTasatta(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);

			}
			public void setEsente(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);

			}
			public void setPercentualeTassata(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);

			}
			public void setProdLorda(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);

			}
			public void setSumaAusiliari(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);

			}
			public void setTotalPompaggi(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);

			}
			public void setPompAux(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);

			}
			public void setPercentualeAux(double value) throws InvalidResult
			{
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);

			}
			public void setDif(double value) throws InvalidResult
			{
				// Last field; it needs an array of ten entries, so offset plus 9 is the highest
				// index here.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Double(value));
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);

			}
		}
	
	}

}
