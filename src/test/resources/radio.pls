[playlist]
File1=http://a.example/1
Title1=A
File2=http://a.example/2
